/*
 * A read-only holder with getters only; getFields may return null, so callers should check it
 * before looking up fields by prefix.
 */
package unnamed;

import java.util.List;

/**
 * 运营位（广告位下发的运营素材）的一项：一组字段，按名称前缀取出文案、参数、时长等。
 */
public class YywItem {

    private List<YywField> fields;
    /** 运营位的标记，0 为无 */
    private int flag;
    /** 运营位的类型代码 */
    private int code;
    /** 运营位的展示时长（毫秒），没有时为 null */
    private Long duration;

    public List<YywField> getFields() {
        return fields;
    }

    public int getFlag() {
        return flag;
    }

    public int getCode() {
        return code;
    }

    /**
     * Boxed, so callers must check for null before unboxing.
     */
    public Long getDuration() {
        return duration;
    }
}
