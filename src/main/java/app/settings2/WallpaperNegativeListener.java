/*
 * Dialog button handler that asks the screen's intents helper for a live wallpaper intent. The
 * intent is built from the scene's wallpaper class, with true passed as the flag.
 */
package app.settings2;

import android.content.DialogInterface;

class WallpaperNegativeListener implements DialogInterface.OnClickListener
{
    final WeatherSettingsFragment screen;
    WallpaperNegativeListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		screen.intents.createLiveWallpaperIntent(screen.scene.getWallpaperClass(), true);
	}
}
