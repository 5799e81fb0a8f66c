/*
 * Key and value have getters but no setters, so nothing in this class assigns them.
 */
package unnamed;

/**
 * H5 页面传来的一项键值（页面打开 app 页面时带的参数列表里的一项）。
 */
public class KeyValueItem {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
