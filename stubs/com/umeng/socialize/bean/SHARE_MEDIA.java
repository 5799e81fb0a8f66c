// Stand-in for the outside share SDK's platform list (com.umeng.socialize.bean.SHARE_MEDIA): a plain stand-in, not the real SDK.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    WEIXIN_FAVORITE,
    QZONE,
    QQ
}
