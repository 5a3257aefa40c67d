/*
 * Click handler for a dialog's close button. It stores the settings screen passed in and takes no
 * action when clicked.
 */
package app.settings2;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener
{
    final WeatherSettingsFragment screen;
    CloseDialogListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
        // do nothing
	}
}
