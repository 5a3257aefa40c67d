package app.ads;

/**
 * Display that does nothing and never calls the callback.
 */
public class NoOpAdDisplay extends AdDisplay {
    public NoOpAdDisplay() {
        super(null);
    }

    @Override
    public boolean showAd(boolean waitForAd, AdCallback callback) {
        // Reports success so callers continue as if an ad had been handled.
        return true;
    }
}
