/*
 * Dialog button handler that ignores which button index it gets and opens the live wallpaper class
 * from the activity's config.
 */
package app.settings;

import android.content.DialogInterface;

class NotSuitNegativeListener
    implements DialogInterface.OnClickListener
{
    final PreferenceBase activity;
    NotSuitNegativeListener(PreferenceBase activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        activity.intents.createLiveWallpaperIntent(activity.config.getWallpaperClass(), true);
    }
}
