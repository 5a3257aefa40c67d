package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/**
 * Test support: one stand-in server per sandbox, set as this JVM's proxy so that no request leaves
 * the machine, and a wait that runs the main looper while background work finishes.
 */
public final class StandIn {
    /**
     * Static, so each sandbox's class loader holds its own server.
     */
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, so servers in different sandboxes do
                // not clash.
                server = new StandInServer(0, System.getProperty("standin.keystore"), "standin".toCharArray());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        // Proxy properties are JVM-wide while servers are per sandbox, so they are set again on
        // every call, not only when the server is made.
        server.useAsProxy();
        return server;
    }

    /**
     * Clears the app's process-wide state (singletons, the engine's shared weather, developer
     * toggles), as a new process starts, so that it binds to this test's application.
     */
    public static void newProcess() {
        try {
            for (String[] field : new String[][] {
                    { "com.pelralix.jesus.JesusSettings", "instance" }, { "app.device.DeviceInfo", "instance" },
                    { "app.promo.LocaleManager", "instance" }, { "app.settings2.WeatherWallpaperEngine", "locationHelper" },
                    { "app.settings2.WeatherWallpaperEngine", "locationListener" }, { "app.settings2.WeatherWallpaperEngine", "weatherInfo" },
                    { "app.settings2.WeatherWallpaperEngine", "lastRefresh" }, { "app.settings2.WeatherWallpaperEngine", "lastLocationRequest" },
                    { "app.settings2.WeatherWallpaperEngine", "weatherIcon" } }) {
                Field f = Class.forName(field[0]).getDeclaredField(field[1]);
                f.setAccessible(true);
                // Static fields are cleared, private ones included; each must hold an object,
                // since null cannot go into a primitive.
                f.set(null, null);
            }
            for (String toggle : new String[] { "devLowBatteryEnabled", "devListenMusicEnabled", "devMissedCallEnabled",
                    "devUnreadSmsEnabled", "devUnreadGmailEnabled", "devUnreadK9Enabled" })
                Class.forName("app.settings2.SettingsBase").getField(toggle).setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Also clears the server's places and requests, so nothing carries over from the previous
        // test.
        server().reset();
    }

    /** Gives background work the time to answer, then runs what it posted to the main looper. */
    public static void settle(long millis) {
        try {
            // Background threads run on real time while the main looper's clock stands still, so
            // this sleep is wall-clock.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock; the condition is checked after each idle, so one already
        // true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("Timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
