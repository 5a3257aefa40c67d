package app.settings;

import android.content.Context;

import app.promo.AppHelper;
import app.wallpaper.Density;

import java.util.Locale;

/**
 * Per-app settings source. Subclasses supply every resource id, class and scene value that
 * PreferenceBase and PreviewBaseActivity read. A null getLocale() leaves the locale unchanged.
 */
public abstract class SettingsScene
{
    /**
     * Application context.
     */
    protected Context context;

    /**
     * Creates new instance of configuration.
     */
    public SettingsScene(Context context)
    {
        // Kept for subclasses to resolve their values against.
        this.context = context;
    }

    /**
     * Gets id of preferences in resources.
     */
    public abstract int getMainScene();

    /**
     * Gets id of layout in resources.
     */
    public abstract int getDeveloperScene();

    /**
     * Gets width of the scene.
     */
    public abstract int getScreenWidth();

    /**
     * Gets height of the scene.
     */
    public abstract int getScreenHeight();

    /**
     * Gets behaviour of the scene.
     */
    public abstract Density getDensity();

    /**
     * Gets value determines time interval between frames.
     */
    public abstract long getRefreshInterval();

    /**
     * Gets scene settings manager.
     */
    public abstract SettingsLoaderBase getSettings();

    /**
     * Gets application preferences.
     */
    public abstract AppHelper getAppHelper();

    /**
     * Gets id of what's-new string in resources.
     */
    public abstract int getWhatsNewResId();

    /**
     * Determines whether the full version is used.
     */
    public boolean isFullVersion()
    {
        // The free, ad-showing version.
        return false;
    }

    /**
     * Determines whether sharing is offered.
     */
    public abstract boolean isShareEnabled();

    /**
     * Determines whether feedback is offered.
     */
    public abstract boolean isFeedbackEnabled();

    /**
     * Determines whether the developer settings should be showed.
     */
    public abstract boolean isDeveloperEnabled();

    /**
     * Gets id of more settings in resources
     */
    public int getMoreScene()
    {
        // Defaults to the shared "more" layout id. Override it to point elsewhere.
        return SceneIds.settings_more;
    }

    /**
     * Gets type of sub-settings.
     */
    public abstract Class getSubSettingsClass();

    /**
     * Gets type of live wallpaper.
     */
    public abstract Class getWallpaperClass();

    /**
     * Gets type of preview.
     */
    public abstract Class getPreviewClass();

    /**
     * Gets locale of the application.
     */
    public abstract Locale getLocale();
}
