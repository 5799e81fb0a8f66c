/*
 * Mutable holder of an ad position's settings as the app reads them. Every field except the two
 * second counts has a setter.
 */
package unnamed;

/**
 * What the app reads of an ad position's config (filled from {@link AdConfig}); delays count in seconds, 0 = none.
 */
public class AdConfig2 {

    /**
     * Setters store values as given, with no validation.
     */
    private String adId;
    private String positionName;
    /**
     * style and type stay 0 until set.
     */
    private int style;
    private int type;
    private String title;
    private String desc;
    private String primaryValue;
    private String secondaryValue;
    /**
     * Starts at 0, which means no delay. There is no setter for this field or for
     * countdownSeconds, so within this class both stay 0.
     */
    private Integer delaySeconds = 0;
    private Integer countdownSeconds = 0;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public void setPrimaryValue(String primaryValue) {
        this.primaryValue = primaryValue;
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public void setSecondaryValue(String secondaryValue) {
        this.secondaryValue = secondaryValue;
    }

    /**
     * Returns the boxed value. A caller that unboxes it gets 0 when the default is untouched.
     */
    public Integer getDelaySeconds() {
        return delaySeconds;
    }

    /**
     * Like delaySeconds, this returns the untouched default of 0 unless the field is filled by
     * other means.
     */
    public Integer getCountdownSeconds() {
        return countdownSeconds;
    }
}
