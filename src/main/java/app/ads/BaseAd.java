/*
 * Holds an ad's Context and the View that subclasses build, handed out by getView; enabled starts
 * true.
 */
package app.ads;

import android.content.Context;
import android.view.View;

public abstract class BaseAd {
    public BaseAd(Context context) {
        this.context = context;
        enabled = true;
    }

    public View getView() {
        return view;
    }

    protected Context context;
    protected boolean enabled;
    protected View view;
}
