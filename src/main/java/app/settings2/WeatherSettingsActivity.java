/*
 * A SettingsScene base for weather wallpapers that fixes the resource ids of the developer, main,
 * time, weather and action screens. Subclasses decide which features are on, which screen is the
 * default, whether developer options show and which settings object is used.
 */
package app.settings2;

import android.content.Context;
import app.settings.SceneIds;
import app.settings.SettingsScene;

public abstract class WeatherSettingsActivity extends SettingsScene {
    public WeatherSettingsActivity(Context context) {
        super(context);
    }

    @Override
    public int getDeveloperScene() {
        return SceneIds.scene_settings_developer;
    }

    @Override
    public int getMainScene() {
        return SceneIds.scene_settings_main;
    }

    /**
     * The return type is narrowed to SettingsBase, so the engine reads time, weather and battery
     * fields without a cast.
     */
    @Override
    public abstract SettingsBase getSettings();

    public abstract boolean isTimeEnabled();

    public int getTimeScene() {
        return SceneIds.scene_settings_time;
    }

    public abstract boolean isWeatherEnabled();

    public int getWeatherScene() {
        return SceneIds.scene_settings_weather;
    }

    public abstract boolean isActionEnabled();

    public int getActionScene() {
        return SceneIds.scene_settings_action;
    }

    public abstract int getDefaultScreen();

    public abstract boolean isDeveloperEnabled();
}
