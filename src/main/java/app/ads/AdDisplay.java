/*
 * Base for ad displays whose showAd reports shown or skipped through AdCallback, using the Context
 * passed at construction.
 */
package app.ads;

import android.content.Context;

public abstract class AdDisplay {
    public interface AdCallback {
        void onAdShown();
        void onAdSkipped();
    }

    public abstract boolean showAd(boolean waitForAd, AdCallback callback);

    public AdDisplay(Context context) {
        this.context = context;
    }

    protected Context context;
}
