package unnamed;

/**
 * What the user answered to a permission's explain dialog, as stored per permission key in MMKV.
 */
public enum AgreeStatus {
    NONE("0"),
    AGREE("1");

    /** the same status under the name the permission helpers use */
    public static final AgreeStatus agreed = AGREE;

    private final String value;

    AgreeStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
