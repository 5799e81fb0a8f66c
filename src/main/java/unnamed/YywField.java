/*
 * A read-only holder: it has getters only, and nothing here assigns its two fields.
 */
package unnamed;

/**
 * 运营位素材里的一个字段：名称（带前缀，标出用途）与文本值。
 */
public class YywField {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
