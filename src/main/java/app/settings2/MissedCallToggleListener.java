/*
 * Toggles the static devMissedCallEnabled flag on every click and refreshes the developer
 * missed-call button's summary with the flag's text, so the screen shows the current state. It
 * returns true.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class MissedCallToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    MissedCallToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devMissedCallEnabled = !SettingsBase.devMissedCallEnabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_missed_call)).setSummary("" + SettingsBase.devMissedCallEnabled);
		return true;
    }
}
