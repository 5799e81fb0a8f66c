/*
 * Records that registration ran and the tag it was given; a null tag is stored as empty text.
 */
package unnamed;

/**
 * 应用初始化收尾：登记应用已完成启动注册
 */
public class AppRegistrar {

    public static volatile boolean registered = false;
    public static String tag = "";

    public static void register(String tag) {
        AppRegistrar.tag = tag == null ? "" : tag;
        registered = true;
    }
}
