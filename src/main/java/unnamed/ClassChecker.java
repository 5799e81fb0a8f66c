/*
 * Records, when the class loads, whether certain classes can be loaded by name. Callers then read
 * cached booleans instead of repeating reflective lookups.
 */
package unnamed;

/**
 * 功能：检查类库是否存在的工具类
 */
public class ClassChecker {
    // 预计算各类的存在性
    public static final boolean hasClass1 = isClassPresent(StringDecoder.a(new byte[]{},
            new byte[]{}));
    public static final boolean hasClass2 = isClassPresent(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final boolean hasClass3 = isClassPresent(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final boolean hasClass4 = isClassPresent(StringDecoder.a(new byte[]{}, new byte[]{}));
    public static final boolean hasClass5 = isClassPresent(StringDecoder.a(new byte[]{},
            new byte[]{}));

    /** ButterKnife is on the class path ({@link ButterKnifeBinder}) */
    public static final boolean isEnabled = isClassPresent(butterknife.ButterKnife.class.getName());

    /**
     * 核心方法：检查类是否存在
     * @param className 类全路径名
     * @return 是否存在
     */
    public static boolean isClassPresent(String className) {
        // Class.forName also initializes the class, so its static initializers run during the
        // first successful check.
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
