package unnamed;

/** The settings pages' model. */
public interface SettingsModelContract extends IModel {
}
