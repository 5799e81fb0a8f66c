/*
 * Process-wide singleton holding the latest remote switch and global configuration, plus two
 * runtime flags. The fields are volatile, so a value set on one thread is seen by readers on other
 * threads. Every write of the two configs goes through setSwitchEntity or setGlobalEntity, which
 * ignore null, so once a config is set it is only ever replaced and never cleared; before the
 * first set, the getters return null.
 */
package unnamed;

import com.comm.common_sdk.config.bean.GlobalEntity;
import com.comm.common_sdk.config.bean.SwitchEntity;

/**
 * 内存中的远程配置（开关 + 全局参数）与少量运行时状态
 */
public class AppSettings {

    private static final AppSettings instance = new AppSettings();

    private volatile SwitchEntity switchEntity;
    private volatile GlobalEntity globalEntity;
    private volatile boolean dialogShown = false;
    private volatile boolean newVersion = false;

    public static AppSettings getInstance() {
        return instance;
    }

    public SwitchEntity getSwitchEntity() {
        return switchEntity;
    }

    public void setSwitchEntity(SwitchEntity switchEntity) {
        if (switchEntity != null) {
            this.switchEntity = switchEntity;
        }
    }

    public GlobalEntity getGlobalEntity() {
        return globalEntity;
    }

    public void setGlobalEntity(GlobalEntity globalEntity) {
        if (globalEntity != null) {
            this.globalEntity = globalEntity;
        }
    }

    /**
     * These four methods are alternate names that forward to the setters above, so they share the
     * same null check.
     */
    public void setMainConfig(SwitchEntity config) {
        setSwitchEntity(config);
    }

    public void setExtraConfig(GlobalEntity config) {
        setGlobalEntity(config);
    }

    public void applyPrimary(SwitchEntity config) {
        setSwitchEntity(config);
    }

    public void applySecondary(GlobalEntity config) {
        setGlobalEntity(config);
    }

    public void setDialogShown(boolean dialogShown) {
        this.dialogShown = dialogShown;
    }

    public boolean hasNewVersion() {
        return newVersion;
    }
}
