/*
 * Base settings activity that builds a preference screen from the subclass's SettingsScene.
 * onCreate loads settings, applies the locale, runs update and what's-new checks, and fetches a
 * banner and a full-screen ad before building the screen. Buttons on that screen forward to
 * launchTarget, showNotSuitDialog or the wallpaper picker through small listener classes that read
 * this activity's fields. The set-wallpaper button is hidden whenever the configured wallpaper is
 * already active.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.ads.AdDisplay;
import app.ads.BaseAd;
import app.device.DeviceInfo;
import app.promo.AppHelper;
import app.promo.LocaleManager;
import app.util.IntentFactory;
import app.util.ToastHelper;
import app.util.ViewFactory;

public abstract class PreferenceBase
    extends PreferenceActivity
    implements SharedPreferences.OnSharedPreferenceChangeListener
{
    /**
     * These fields are null until onCreate assigns them, and the listener classes read them
     * directly.
     */
    protected SettingsScene config;
    protected SettingsLoaderBase settings;
    protected AppHelper app;
    protected IntentFactory intents;
    protected ToastHelper toaster;
    protected BaseAd bannerAd;
    protected AdDisplay fullScreenAd;

    protected abstract SettingsScene createConfig();

    /**
     * Puts targetId into a Bundle under the key from SettingsActivity.subSettingsKey and opens the
     * config's sub-settings class with it. For example, GotoMoreClickListener passes 99. It relies
     * on intents and config, so it works only after onCreate.
     */
    public void launchTarget(int targetId)
    {
        Bundle b = new Bundle();
        b.putInt(SettingsActivity.subSettingsKey(this), targetId);
        intents.createActivityIntent(config.getSubSettingsClass(), b, true);
    }

    protected void buildPreferences()
    {
        // The banner ad view goes into the layout, which is why bannerAd must be set before this
        // runs.
        setContentView(ViewFactory.getInstance(this).createLayout(bannerAd.getView()));
        // With the screen cleared, the resource is inflated with no existing root, so a repeated
        // call does not stack preferences onto the old screen.
        setPreferenceScreen(null);
        addPreferencesFromResource(config.getMainScene());

        // Each step has its own try so that a key missing from the resource only skips that step.
        // There findPreference returns null and the call on it throws, which is caught.
        try
        {
            findPreference(getString(ResourceIds.key_button_goto_developer)).setOnPreferenceClickListener(new GotoDeveloperClickListener(this));
        }
        catch(Exception e) { }

        try
        {
            findPreference(getString(ResourceIds.key_button_goto_more)).setOnPreferenceClickListener(new GotoMoreClickListener(this));
        }
        catch(Exception e) { }

        try
        {
            findPreference(getString(ResourceIds.key_button_set_wallpaper)).setOnPreferenceClickListener(new WallpaperClickListener(this));
        }
        catch(Exception e) { }

        try
        {
            // The button is removed when this wallpaper is already the active live wallpaper;
            // onResume repeats the check because that can change while the activity is away.
            if(DeviceInfo.getInstance(this).isLiveWallpaperActive(config.getWallpaperClass()))
                getPreferenceScreen().removePreference(findPreference(getString(ResourceIds.key_button_set_wallpaper)));
        }
        catch(Exception e) { }

        try
        {
            // The listener is attached first and the button is removed afterwards, so with
            // developer settings off the button is simply gone.
            if(!config.isDeveloperEnabled())
                getPreferenceScreen().removePreference(findPreference(getString(ResourceIds.key_button_goto_developer)));
        }
        catch(Exception e) { }
    }

    /**
     * The negative button opens the wallpaper picker through NotSuitNegativeListener; the positive
     * button adds nothing beyond closing.
     */
    protected void showNotSuitDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
            .setMessage(ResourceIds.not_suit_msg)
            .setNegativeButton(ResourceIds.not_suit_negative, new NotSuitNegativeListener(this))
            .setPositiveButton(ResourceIds.not_suit_positive, new NotSuitPositiveListener(this))
            .show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Order matters: config comes first, and the ads must be fetched before buildPreferences()
        // places the banner ad view in the layout.
        config = createConfig();
        settings = config.getSettings();
        settings.loadSettings();
        app = config.getAppHelper();
        intents = new IntentFactory(this);
        toaster = new ToastHelper(this);

        if(config.getLocale() != null)
            LocaleManager.getInstance(this).setLocale(config.getLocale());

        app.checkForUpdates();
        app.showWhatsNewIfNeeded(config.getWhatsNewResId());
        bannerAd = app.getAds().nextBannerAd();
        fullScreenAd = app.getAds().nextFullScreenAd();
        buildPreferences();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // This unregisters the listener that onResume registers, so preference changes arrive only
        // between resume and pause.
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        try
        {
            if(DeviceInfo.getInstance(this).isLiveWallpaperActive(config.getWallpaperClass()))
                getPreferenceScreen().removePreference(findPreference(getString(ResourceIds.key_button_set_wallpaper)));
        }
        catch(Exception e) { }
    }

    /**
     * Empty here; a subclass that wants change callbacks overrides it, and it fires only while
     * registered.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sp, String key)
    {

    }
}
