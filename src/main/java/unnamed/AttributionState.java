/*
 * Plain public static field; any code may read or overwrite it.
 */
package unnamed;

/**
 * 首页归因统计的当前来源
 */
public class AttributionState {
    public static String value = "";
}
