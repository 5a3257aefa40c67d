/*
 * Handler for the what's-new dialog's OK button; it does nothing, and the dialog closes on the
 * click.
 */
package app.promo;

import android.content.DialogInterface;

class WhatsNewOkListener implements DialogInterface.OnClickListener
{
    // Fields.
    final AppHelper app;
    
    WhatsNewOkListener(AppHelper app)
    {
        this.app = app;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Ignore
    }
}
