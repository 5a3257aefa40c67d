package app.settings;

import android.content.Context;

import app.promo.AppHelper;
import app.wallpaper.Density;

import java.util.Locale;

/**
 * Per-app settings source. Subclasses supply every resource id, class and scene value that
 * PreferenceBase and SceneActivity read. A null getLocale() leaves the locale unchanged.
 */
public abstract class SettingsConfig
{
    /**
     * Application context.
     */
    protected Context context;

    /**
     * Creates new instance of configuration.
     */
    public SettingsConfig(Context context)
    {
        // Kept for subclasses to resolve their values against.
        this.context = context;
    }

    /**
     * Gets id of preferences in resources.
     */
    public abstract int getPreferencesResId();

    /**
     * Gets id of layout in resources.
     */
    public abstract int getLayoutId();

    /**
     * Gets width of the scene.
     */
    public abstract int getWidth();

    /**
     * Gets height of the scene.
     */
    public abstract int getHeight();

    /**
     * Gets behaviour of the scene.
     */
    public abstract Density getScene();

    /**
     * Gets value determines time interval between frames.
     */
    public abstract long getTimeMillis();

    /**
     * Gets scene settings manager.
     */
    public abstract SettingsLoaderBase getSceneManager();

    /**
     * Gets application preferences.
     */
    public abstract AppHelper getSettings();

    /**
     * Gets id of style preferences in resources.
     */
    public abstract int getThemeResId();

    /**
     * Determines whether the full version is used.
     */
    public abstract boolean isFullVersion();

    /**
     * Determines whether the developer settings should be showed.
     */
    public abstract boolean isDeveloperEnabled();

    /**
     * Gets id of more settings in resources
     */
    public int getMoreResId()
    {
        // Defaults to the shared "more" layout id. Override it to point elsewhere.
        return LayoutIds.settings_more;
    }

    /**
     * Gets type of launcher.
     */
    public abstract Class getLauncherClass();

    /**
     * Gets type of live wallpaper.
     */
    public abstract Class getWallpaperClass();

    /**
     * Gets type of settings.
     */
    public abstract Class getSettingsClass();

    /**
     * Gets locale of the application.
     */
    public abstract Locale getLocale();
}
