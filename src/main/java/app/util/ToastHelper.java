/*
 * Shows a string resource as a short or long toast through the context given at construction.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows string resources as toasts.
 */
public class ToastHelper {
    private final Context context;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void showShort(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public void showLong(int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }
}
