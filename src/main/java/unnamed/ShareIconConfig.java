package unnamed;

import java.io.Serializable;

/**
 * The icons that the share preview page shows for its share targets (WeChat, WeChat moments, QQ), handed to it in its
 * intent.
 */
public class ShareIconConfig implements Serializable {
    private int wechatIcon;
    private int chatFriendIcon;
    private int qqIcon;

    public int getWechatIcon() {
        return wechatIcon;
    }

    public int getChatFriendIcon() {
        return chatFriendIcon;
    }

    public int getQqIcon() {
        return qqIcon;
    }
}
