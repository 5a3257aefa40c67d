/*
 * Starts a real JesusEngine on a 720x1280 wallpaper surface and drives it through the weather
 * preference and its public flags. It then counts pixels of exact colours in drawn frames to tell
 * what it painted. The last test runs the two check tasks against a stubbed battery broadcast and
 * audio manager and waits for them to set the same flags.
 */
package app.settings2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;

import app.settings.ResourceIds;
import app.wallpaper.LiveWallpaper;

import com.pelralix.jesus.JesusEngine;
import com.pelralix.jesus.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.StandIn;

/** What JesusEngine draws follows the weather level and the two device flags. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JesusEngineRulesTest {
    /**
     * Exact ARGB values, alpha byte included; count() matches a pixel only when it equals one of
     * these bit for bit.
     */
    static final int RAIN = 0xFF143CA0, SNOW = 0xFFFFFFFF, HEADSET = 0xFF1E1E1E, BLINK = 0xFF5A3214;
    private Context context;
    private JesusEngine engine;

    @Before
    public void setUp() {
        // Called first in every test's setup, before the application or any service is touched.
        StandIn.newProcess();
        context = RuntimeEnvironment.getApplication();
        Wallpaper service = Robolectric.setupService(Wallpaper.class);
        LiveWallpaper.Engine host = (LiveWallpaper.Engine) service.onCreateEngine();
        // Same size as the bitmaps count() draws into, so engine coordinates line up with the
        // sampled pixels.
        host.onSurfaceChanged(host.getSurfaceHolder(), 1, 720, 1280);
        engine = new JesusEngine(host);
        engine.init();
    }

    private void setWeatherMode(String mode) {
        // commit() writes synchronously, so the engine.update() that follows sees the new mode.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(context.getString(ResourceIds.key_weather), mode).commit();
    }

    /**
     * Samples every second row and column, 360 x 640 = 230,400 pixels, so the result is a rough
     * count used only as zero versus non-zero.
     */
    private int count(int colour) {
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(frame));
        int n = 0;
        for (int y = 0; y < 1280; y += 2)
            for (int x = 0; x < 720; x += 2)
                if (frame.getPixel(x, y) == colour)
                    n++;
        return n;
    }

    @Test
    public void levelChangeRebuildsTheWeatherSprites() {
        setWeatherMode("3");
        engine.update();
        assertEquals(3, engine.currentLevel);
        assertTrue(count(RAIN) > 0);

        setWeatherMode("5");
        // the flakes start above the screen and fall into view over the next updates
        for (int i = 0; i < 60; i++)
            engine.update();
        assertEquals(5, engine.currentLevel);
        assertEquals(0, count(RAIN));
        assertTrue(count(SNOW) > 0);

        // Level 2 is clear: one update is enough to drop both rain and snow.
        setWeatherMode("2");
        engine.update();
        assertEquals(0, count(RAIN) + count(SNOW));
    }

    @Test
    public void fogLevelDrawsTheGreyWashOverTheSky() {
        setWeatherMode("6");
        engine.update();
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        engine.draw(new Canvas(frame));
        // Samples one pixel near the top-left corner, in the sky, and requires it to differ from
        // the colour given.
        assertNotEquals(0xFF4682C8, frame.getPixel(5, 5));
    }

    @Test
    public void deviceFlagsShowTheHeadsetAndTheLowBatteryBlink() {
        engine.update();
        engine.update();
        // the blink is hidden on this update, the headset off
        assertEquals(0, count(HEADSET));
        assertEquals(0, count(BLINK));

        // The flags are set straight on the engine with no update in between, so draw alone must
        // reflect them.
        engine.listeningMusic = true;
        engine.lowBattery = true;
        assertTrue(count(HEADSET) > 0);
        assertTrue(count(BLINK) > 0);
    }

    @Test
    public void checkTasksSetTheFlagsFromTheDevice() {
        // Level 10 of scale 100 is 10%, below the 20% lowBatteryPercentage that SettingsBaseTest
        // shows as the default.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(true);
        new FirstCheckTask(engine).execute("");
        new SecondCheckTask(engine).execute("");
        // The tasks run asynchronously; waitFor polls until both flags are set and both running
        // markers are cleared.
        StandIn.waitFor(() -> engine.lowBattery && engine.listeningMusic && !engine.batteryCheckRunning && !engine.musicCheckRunning);

        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90).putExtra(BatteryManager.EXTRA_SCALE, 100));
        shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(false);
        new FirstCheckTask(engine).execute("");
        new SecondCheckTask(engine).execute("");
        StandIn.waitFor(() -> !engine.lowBattery && !engine.listeningMusic);

        // The battery is still at 90% here, so lowBattery turns true through this developer
        // switch.
        SettingsBase.devLowBatteryEnabled = true;
        new FirstCheckTask(engine).execute("");
        StandIn.waitFor(() -> engine.lowBattery);
    }
}
