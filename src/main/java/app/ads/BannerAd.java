/*
 * Builds a banner ad view: with a non-empty ad unit id it creates an AdView with banner size and
 * that unit, starts loading it and keeps it as the view.
 */
package app.ads;

import android.content.Context;

import ads.size.AdSize;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class BannerAd extends BaseAd {
    public BannerAd(Context context, String adUnitId) {
        super(context);

        // With a null or empty id no AdView is made, so getView returns null.
        if (adUnitId != null && adUnitId.length() > 0) {
            AdRequest request = new AdRequest.Builder().build();
            AdView ad = new AdView(context);
            ad.setAdSize(AdSize.BANNER);
            ad.setAdUnitId(adUnitId);
            ad.loadAd(request);
            this.view = ad;
        }
    }
}
