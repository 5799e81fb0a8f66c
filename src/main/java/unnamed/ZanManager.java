package unnamed;

/**
 * Holds the like (点赞) info of the home cards. The cards show their like area only while it is set;
 * the home page does not request it, so it stays empty and the like area hidden.
 */
public final class ZanManager {

    public static final ZanManager instance = new ZanManager();

    private Object zanInfo;

    private ZanManager() {
    }

    public Object getZanInfo() {
        return zanInfo;
    }
}
