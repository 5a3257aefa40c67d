package app.ads;

/**
 * Display used when no ad is configured: there is never an ad, so every call skips it at once.
 */
public class NoOpAdDisplay extends AdDisplay {
    public NoOpAdDisplay() {
        super(null);
    }

    @Override
    public boolean showAd(boolean waitForAd, AdCallback callback) {
        if (callback != null) {
            callback.onAdSkipped();
        }

        return false;
    }
}
