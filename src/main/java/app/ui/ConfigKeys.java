package app.ui;

/**
 * Names of the config values in {@link KeyValueStore}.
 */
public final class ConfigKeys {
    /** Above 0 turns the group-description banner on. */
    public static final String GROUP_DESCRIPTION_BANNER = "group_description_banner";

    private ConfigKeys() {
    }
}
