package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap loading and resizing for sprites.
 */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /**
     * Decodes a drawable resource, scaled from its density folder to the screen's; null when it
     * cannot be decoded.
     */
    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * Returns a filtered copy at the given size and recycles the source.
     */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        // Filtering smooths the resize. When the size already matches, the source itself may come
        // back, and recycling it then would return a dead bitmap. Callers must not use the source
        // afterwards.
        Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        if (scaled != source)
            source.recycle();
        return scaled;
    }
}
