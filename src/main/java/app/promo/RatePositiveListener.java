/*
 * Handles the rate dialog's positive button by thanking the user with a toast and opening the
 * app's store page.
 */
package app.promo;

import android.content.DialogInterface;

class RatePositiveListener implements DialogInterface.OnClickListener
{
	// Fields.
	final AppHelper app;

	RatePositiveListener(AppHelper app)
	{
		this.app = app;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        app.toaster.showLong(R.string.rate_thanks);
        app.openStorePage();
    }
}
