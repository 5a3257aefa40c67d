/*
 * Builds PreviewActivity over rain, takes the view under the content frame, and draws it into
 * bitmaps after advancing the main looper's clock. Frames compared with sameAs show whether the
 * scene is moving, and taps at chosen heights toggle pausing.
 */
package com.pelralix.jesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.settings.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.StandIn;

/** PreviewActivity: the engine in a full-screen view that refreshes every 60 ms. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w720dp-h1280dp")
public class PreviewActivityTest {
    private PreviewActivity activity;
    private View scene;

    @Before
    public void setUp() {
        StandIn.newProcess();
        // rain moves on every update, so frames tell running from paused
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(ResourceIds.key_weather), "3").commit();
        activity = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The first child of the content frame is the view that draws the scene.
        scene = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Bitmap frameAfter(long millis) {
        // idleFor runs every refresh scheduled within the given time, so 60 ms allows about one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        Bitmap frame = Bitmap.createBitmap(scene.getWidth(), scene.getHeight(), Bitmap.Config.ARGB_8888);
        scene.draw(new Canvas(frame));
        return frame;
    }

    private void tap(float y) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP at x 100 is dispatched, with no ACTION_DOWN before it.
        scene.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, y, 0));
    }

    @Test
    public void previewRunsFullScreenAndAnimatesTheScene() {
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Bitmap first = frameAfter(60);
        // Checks a pixel two in from the bottom-left corner against WallpaperTest's sky colour.
        assertEquals(WallpaperTest.SKY, first.getPixel(2, scene.getHeight() - 2));
        assertFalse(first.sameAs(frameAfter(120)));
    }

    @Test
    public void tapInTheTopSixthPausesAndResumes() {
        // At a height near 1280, the top sixth ends near 213, so y 100 toggles and y 900 does not.
        tap(100);
        Bitmap paused = frameAfter(60);
        // Paused frames 240 ms apart match pixel for pixel.
        assertTrue(paused.sameAs(frameAfter(240)));
        // a tap lower down does not toggle
        tap(900);
        assertTrue(paused.sameAs(frameAfter(240)));
        tap(100);
        assertFalse(paused.sameAs(frameAfter(120)));
    }
}
