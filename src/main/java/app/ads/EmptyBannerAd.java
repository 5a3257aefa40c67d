/*
 * Banner with no Context and no view, so getView returns null.
 */
package app.ads;

public class EmptyBannerAd extends BaseAd {
    public EmptyBannerAd() {
        super(null);
    }
}
