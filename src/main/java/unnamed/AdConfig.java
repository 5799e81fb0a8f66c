package unnamed;

/**
 * The ad config service's settings for one ad position: its id and name, priority level, switch value and details.
 */
public class AdConfig {

    private String adId;
    private String positionName;
    private int level;
    private int configValue;
    private AdConfigItem configItem;

    public String getAdId() {
        return adId;
    }

    public String getPositionName() {
        return positionName;
    }

    public int getLevel() {
        return level;
    }

    public int getConfigValue() {
        return configValue;
    }

    public AdConfigItem getConfigItem() {
        return configItem;
    }

    /** on/off status of the position (its config item's), 0 without one */
    public int getStatus() {
        return configItem != null ? configItem.getStatus() : 0;
    }
}
