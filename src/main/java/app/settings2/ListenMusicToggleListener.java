/*
 * Each click inverts SettingsBase.devListenMusicEnabled and shows the new value, "true" or
 * "false", as the summary of the developer listen-music button. Returning true reports the click
 * as handled.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class ListenMusicToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    ListenMusicToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devListenMusicEnabled = !SettingsBase.devListenMusicEnabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_listen_music)).setSummary("" + SettingsBase.devListenMusicEnabled);
		return true;
    }
}
