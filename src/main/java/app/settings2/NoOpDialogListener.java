/*
 * Dialog button handler whose click adds nothing to the dialog's own dismissal. It only stores the
 * settings screen passed in.
 */
package app.settings2;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener
{
    final WeatherSettingsFragment screen;
    NoOpDialogListener(WeatherSettingsFragment screen) { this.screen = screen; }
    
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
        // do nothing
	}
}
