/*
 * Chooses which dialog the view-weather button opens. It shows the wallpaper prompt while the
 * engine's static locationHelper is null, the location prompt when device location is off, and the
 * weather details otherwise. The checks run in that order.
 */
package app.settings2;

import android.preference.Preference;
import app.device.DeviceInfo;

class WeatherButtonListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    WeatherButtonListener(WeatherSettingsFragment screen) { this.screen = screen; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
    	if (WeatherWallpaperEngine.locationHelper == null) screen.showWallpaperDialog();
    	else if (!DeviceInfo.getInstance(screen).isLocationEnabled()) screen.showLocationDialog();
    	else screen.showWeatherInfoDialog();
    	
		return true;
    }
}
