package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

/**
 * Interstitial display that shows a loaded ad at once or, when asked, waits for one via
 * InterstitialCountdown.
 */
public class InterstitialAd extends AdDisplay {
    public InterstitialAd(Context context, String adUnitId) {
        super(context);

        this.adUnitId = adUnitId;

        // With no ad unit id nothing is loaded, so interstitial stays null and every showAd call
        // falls through to skip or wait.
        if (adUnitId != null && adUnitId.length() > 0) {
            loadAd();
        }
    }

    @Override
    public boolean showAd(boolean waitForAd, AdCallback callback) {
        // first try to show whatever ad is available
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
            if (callback != null) {
                callback.onAdShown();
            }

            // prepare the next ad
            loadAd();

            return true;
        }

        // if ad wasn't available, either wait some time or if we shouldn't,
        // we just skip it
        if (waitForAd) {
            // Must be set before the countdown starts, because onTick decrements it on each tick.
            retryCount = 15;

            // countdown to 15s
            new InterstitialCountdown(this, 1000, callback) .start();
        } else {
            if (callback != null) {
                callback.onAdSkipped();
            }

            return false;
        }

        return true;
    }

    /**
     * Each interstitial is single use, so a fresh instance replaces the old one after every show.
     */
    final void loadAd() {
        interstitial = new com.google.android.gms.ads.InterstitialAd(context);
        interstitial.setAdUnitId(adUnitId);

        AdRequest request = new AdRequest.Builder().build();
        interstitial.loadAd(request);
    }

    com.google.android.gms.ads.InterstitialAd interstitial;
    int retryCount;

    private String adUnitId;
}
