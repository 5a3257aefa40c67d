/*
 * Each click inverts the static devLowBatteryEnabled flag, then finds the developer low-battery
 * button through the screen and writes the flag as text into its summary. Returning true marks the
 * click handled.
 */
package app.settings2;

import android.preference.Preference;
import app.settings.ResourceIds;

class LowBatteryToggleListener implements Preference.OnPreferenceClickListener
{
    final WeatherSettingsFragment screen;
    LowBatteryToggleListener(WeatherSettingsFragment screen) { this.screen = screen; }

    @Override
    public boolean onPreferenceClick(Preference preference)
    {
		SettingsBase.devLowBatteryEnabled = !SettingsBase.devLowBatteryEnabled;
		screen.findPreference(screen.getString(ResourceIds.key_button_dev_low_battery)).setSummary("" + SettingsBase.devLowBatteryEnabled);
		return true;
    }
}
