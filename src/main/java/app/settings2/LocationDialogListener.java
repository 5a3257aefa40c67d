/*
 * Dialog button handler that asks the screen's intents helper to open the device location
 * settings, passing true as its flag.
 */
package app.settings2;

import android.content.DialogInterface;

class LocationDialogListener implements DialogInterface.OnClickListener
{
    final WeatherSettingsFragment screen;
    LocationDialogListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		screen.intents.openLocationSettings(true);
	}
}
