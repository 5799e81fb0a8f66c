package unnamed;

/**
 * The details of one ad position's config: on/off status, show style and type, load timeout, texts and values.
 */
public class AdConfigItem {

    private int status;
    private int style;
    private int type;
    private int timeoutSeconds;
    private String title;
    private String desc;
    private String primaryValue;
    private String secondaryValue;

    public int getStatus() {
        return status;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }
}
