/*
 * Names three server environments; current() always gives RELEASE, and standInUrl reads an
 * optional server address from a system property.
 */
package unnamed;

import android.text.TextUtils;

/** 服务器环境：测试、预发布、正式 */
public enum ServerEnvironment {
    TEST,
    PRE,
    RELEASE;

    /** 指向本机替身服务器的地址（如 http://127.0.0.1:8080/），设置后所有域名都指向它 */
    public static final String STAND_IN_PROPERTY = "standin.server.url";

    public static ServerEnvironment current() {
        return RELEASE;
    }

    /** 未设置时返回 null */
    public static String standInUrl() {
        String url = System.getProperty(STAND_IN_PROPERTY);
        // An empty value counts as unset, so the result is null or non-empty text.
        return TextUtils.isEmpty(url) ? null : url;
    }
}
