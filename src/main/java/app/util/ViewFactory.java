package app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * Builds views in code for the context it was made for.
 */
public class ViewFactory {
    private final Context context;

    private ViewFactory(Context context) {
        this.context = context;
    }

    public static ViewFactory getInstance(Context context) {
        // Not a singleton: each call builds a new factory for the given context.
        return new ViewFactory(context);
    }

    /**
     * A vertical layout holding the ListView with id android.R.id.list that PreferenceActivity
     * fills, and under it the ad view when there is one.
     */
    public View createLayout(View adView) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        // Height 0 with weight 1 gives the list all the space the ad view leaves, so the ad stays
        // on screen below it.
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        if (adView != null)
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return layout;
    }
}
