/*
 * Starts the Wallpaper service under Robolectric with native graphics, takes its LiveWallpaper
 * engine and sizes its surface, then checks the drawn pixels, the frame loop's scheduling on the
 * main looper and the scale factors. Each test first clears process-wide state, so its engine
 * binds to this test's application rather than an earlier one.
 */
package com.pelralix.jesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import app.wallpaper.LiveWallpaper;
import app.wallpaper.ScaleMode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import standin.StandIn;

/** The Wallpaper service's engine: sized, drawn, and its frame loop. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    static final int SKY = 0xFF4682C8, FIGURE = 0xFFF0E2C4;

    @Before
    public void setUp() {
        StandIn.newProcess();
    }

    static LiveWallpaper.Engine startEngine(int width, int height) {
        Wallpaper service = Robolectric.setupService(Wallpaper.class);
        LiveWallpaper.Engine engine = (LiveWallpaper.Engine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 1, width, height);
        return engine;
    }

    @Test
    public void engineDrawsTheSceneIntoAFrame() {
        LiveWallpaper.Engine engine = startEngine(720, 1280);
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        engine.drawFrame();
        // Drawing into the test's own bitmap lets it read pixels back, and native graphics mode
        // makes the canvas write real pixels.
        engine.drawContent(new Canvas(frame));
        assertEquals(SKY, frame.getPixel(10, 10));
        // the figure stands at the bottom right
        assertEquals(FIGURE, frame.getPixel(510, 1000));
        assertEquals(SKY, frame.getPixel(100, 1270));
    }

    @Test
    public void frameLoopPostsWhileVisibleAndStopsWhenHiddenOrDestroyed() {
        LiveWallpaper.Engine engine = startEngine(720, 1280);
        engine.onVisibilityChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After 200 ms of looper time a task is still queued, which shows the frame callback
        // reposts itself while the wallpaper is visible.
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        engine.onVisibilityChanged(false);
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());

        engine.onVisibilityChanged(true);
        engine.onDestroy();
        // Destroying right after becoming visible must also drop the frame posted by that
        // visibility change, so the queue ends up empty.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void scaleFactorsFollowTheSurfaceAgainstTheDesignSize() {
        // 720x1280 at XXHDPI on an MDPI screen: the density factor is 1/3
        LiveWallpaper.Engine engine = startEngine(1080, 1280);
        // Width is 1080 / 720 = 1.5, and dividing by the density factor 1/3 gives 4.5. Height is
        // 1280 / 1280 = 1, which gives 3.
        assertEquals(4.5f, engine.getWidthScaleFactor(), 1e-4);
        assertEquals(3f, engine.getHeightScaleFactor(), 1e-4);
        // DOWN uses the smaller factor on both axes, UP uses the larger, and NO_PROPORTION keeps
        // each axis's own factor.
        assertArrayEquals(new float[] { 3f, 3f }, engine.computeScaleFactors(ScaleMode.DOWN), 1e-4f);
        assertArrayEquals(new float[] { 4.5f, 4.5f }, engine.computeScaleFactors(ScaleMode.UP), 1e-4f);
        assertArrayEquals(new float[] { 4.5f, 3f }, engine.computeScaleFactors(ScaleMode.NO_PROPORTION), 1e-4f);
        // The plain helpers use the surface-to-design ratios without the density factor: width 1.5
        // gives 15, height 1 gives 10, and uniform takes the smaller ratio and gives 10.
        assertEquals(10f, engine.scaleUniform(10f), 1e-4);
        assertEquals(15f, engine.scaleWidth(10f), 1e-4);
        assertEquals(10f, engine.scaleHeight(10f), 1e-4);
    }
}
