/*
 * Handles the rate dialog's negative button: it shows the rate_why toast, then opens the feedback
 * email through the helper.
 */
package app.promo;

import android.content.DialogInterface;

class RateNegativeListener implements DialogInterface.OnClickListener
{
    // Fields.
    final AppHelper app;

    RateNegativeListener(AppHelper app)
    {
        this.app = app;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        app.toaster.showLong(R.string.rate_why);
        app.sendFeedback();
    }
}
