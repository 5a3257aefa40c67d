// Stand-in for Google Mobile Ads' banner AdView: a plain, empty View. There is no ad network here,
// so loadAd never fills it.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

import ads.size.AdSize;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No ad network: nothing loads.
    }
}
