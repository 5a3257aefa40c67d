/*
 * Polls an InterstitialAd on each timer tick while showAd waits, showing the ad once it has loaded
 * or giving up when the owner's retryCount runs out.
 */
package app.ads;

import app.util.RepeatingTimer;

class InterstitialCountdown extends RepeatingTimer {
    InterstitialCountdown(InterstitialAd interstitialAd,
                          long interval,
                          AdDisplay.AdCallback callback) {
        super(interval);

        owner = interstitialAd;
        this.callback = callback;
    }

    @Override
    public void onTick() {
        // check if an ad is available, and if it is, show it
        if (owner.interstitial != null && owner.interstitial.isLoaded()) {
            owner.interstitial.show();
            if (callback != null) {
                callback.onAdShown();
            }

            // ad has been used, prepare new one
            owner.loadAd();

            // Stop so that no further tick runs once the ad has been shown.
            stop();
        } else {
            // Each tick without a loaded ad uses one retry; showAd sets 15 retries and a 1000 ms
            // interval, so the ad is skipped after about 15 s.
            owner.retryCount = owner.retryCount - 1;

            if (owner.retryCount == 0) {
                if (callback != null) {
                    callback.onAdSkipped();
                }

                stop();
            }
        }
    }

    final AdDisplay.AdCallback callback;
    final InterstitialAd owner;
}
