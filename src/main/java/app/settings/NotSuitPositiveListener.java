/*
 * Dialog button handler whose onClick does nothing, so its button only closes the dialog as
 * AlertDialog does by default.
 */
package app.settings;

import android.content.DialogInterface;

class NotSuitPositiveListener
    implements DialogInterface.OnClickListener
{
    final PreferenceBase activity;
    NotSuitPositiveListener(PreferenceBase activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
