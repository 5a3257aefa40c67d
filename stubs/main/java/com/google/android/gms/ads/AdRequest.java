// Stand-in for Google Mobile Ads' AdRequest: no ad network is reached from here; a request only
// carries nothing and is built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Unlike the real Builder, this one has no setters; build always gives an empty request.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
