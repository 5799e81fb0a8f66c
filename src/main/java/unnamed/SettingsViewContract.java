package unnamed;

/** The settings pages' view. */
public interface SettingsViewContract extends BaseView {
}
