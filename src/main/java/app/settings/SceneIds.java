package app.settings;

/**
 * Layout ids in the same consecutive scheme. settings_more is the default returned by
 * SettingsScene.getMoreScene().
 */
public final class SceneIds {
    /**
     * Values rise by one in the order of the names, and no two ids share a value.
     */
    public static final int longimage_settings_main = 2131755009;
    public static final int scene_settings_action = 2131755010;
    public static final int scene_settings_developer = 2131755011;
    public static final int scene_settings_main = 2131755012;
    public static final int scene_settings_time = 2131755013;
    public static final int scene_settings_weather = 2131755014;
    public static final int settings_developer = 2131755015;
    public static final int settings_main = 2131755016;
    public static final int settings_more = 2131755017;
}
