/*
 * A process-wide singleton, created eagerly, that starts disabled. The flag is volatile, so a
 * write on one thread is seen by readers on others.
 */
package unnamed;

/**
 * 功能开关：应用在后台时打开，回到前台时关闭
 */
public class FeatureManager {

    private static final FeatureManager instance = new FeatureManager();
    private volatile boolean enabled = false;

    public static FeatureManager getInstance() {
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
