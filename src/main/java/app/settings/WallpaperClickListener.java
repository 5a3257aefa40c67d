/*
 * Set-wallpaper click handler. For a full version on a tablet it shows the not-suitable dialog.
 * Otherwise it asks the full-screen ad to show and then opens the live wallpaper picker for the
 * configured class.
 */
package app.settings;

import android.preference.Preference;

import app.device.DeviceInfo;

class WallpaperClickListener
    implements Preference.OnPreferenceClickListener
{
    final PreferenceBase activity;
    WallpaperClickListener(PreferenceBase activity) { this.activity = activity; }

    @Override
    public boolean onPreferenceClick(final Preference preference)
    {
        if(activity.config.isFullVersion() && DeviceInfo.getInstance(activity).isTablet())
            activity.showNotSuitDialog();
        else
        {
            activity.fullScreenAd.showAd(true, null);
            activity.intents.createLiveWallpaperIntent(activity.config.getWallpaperClass(), true);
        }

        return true;
    }
}
