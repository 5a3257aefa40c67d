package com.pelralix.jesus;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.settings.ResourceIds;
import app.wallpaper.LiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;
import standin.StandInServer;

/**
 * The program's start in its host, Robolectric: opens the launcher activity and the wallpaper's
 * engine on a 720x1280 surface, and prints what each shows. Run it with the README's command.
 * Options: -Dweather=0..6 (the weather setting); -Dlocation=LAT,LON for live weather at that
 * place, answered by the stand-in server from -Dplaces=FILE (default stubs/server/places.txt),
 * with -Ddown=PROVIDER,... failing those providers.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String location = System.getProperty("location");
        // A location always means live weather: it stores "0" and ignores -Dweather; with neither
        // property the stored setting is left alone.
        String weather = location != null ? "0" : System.getProperty("weather");
        if (weather != null)
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(ResourceIds.key_weather), weather).commit();
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        // every request of the start, the settings' store-page check too, goes to the stand-in
        StandInServer server = StandIn.server();
        if (location != null) {
            server.loadPlaces(System.getProperty("places", "stubs/server/places.txt"));
            // Splitting the default "" yields one empty entry, which is skipped, so no provider is
            // down unless named.
            for (String provider : System.getProperty("down", "").split(","))
                if (!provider.isEmpty())
                    server.setDown(provider, true);
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        }

        MainSettingsActivity main = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        ListAdapter adapter = ((ListView) main.findViewById(android.R.id.list)).getAdapter();
        System.out.println("MainSettingsActivity shows:");
        for (int i = 0; i < adapter.getCount(); i++) {
            Preference preference = (Preference) adapter.getItem(i);
            // Categories print in brackets after two spaces; other preferences are indented by
            // four.
            System.out.println(preference instanceof PreferenceCategory ? "  [" + preference.getTitle() + "]" : "    " + preference.getTitle());
        }

        Wallpaper service = Robolectric.setupService(Wallpaper.class);
        LiveWallpaper.Engine engine = (LiveWallpaper.Engine) service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 1, 720, 1280);
        engine.drawFrame();
        if (location != null) {
            Location fix = new Location(LocationManager.NETWORK_PROVIDER);
            // -Dlocation is split at its comma into latitude, then longitude, as in "43.7,-79.4";
            // a value without a comma fails with an index error.
            fix.setLatitude(Double.parseDouble(location.split(",")[0]));
            fix.setLongitude(Double.parseDouble(location.split(",")[1]));
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            // Returns once the server has logged a request whose URL has /img/, /Images/ or
            // myweather2; settle then gives the rest of the load time to finish.
            StandIn.waitFor(() -> StandIn.server().getRequests().stream().anyMatch(url -> url.contains("/img/") || url.contains("/Images/") || url.contains("myweather2")));
            StandIn.settle(500);
        }
        // about nine seconds of frames, so that falling rain and snow fill the screen
        for (int i = 0; i < 150; i++)
            engine.drawFrame();
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // drawContent paints into a separate bitmap of the surface's size, which is what gets
        // saved.
        engine.drawContent(new Canvas(frame));
        // A relative path, resolved from the working directory of the run.
        File file = new File("target/wallpaper-frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper engine drew a " + frame.getWidth() + "x" + frame.getHeight() + " frame: " + file.getAbsolutePath());

        if (location != null) {
            // Screen id 2 is the weather screen, which holds the view-weather button.
            Intent intent = new Intent(app, SubSettingsActivity.class).putExtra(app.getPackageName() + ".subSettingsId", 2);
            SubSettingsActivity screen = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
            Preference view = screen.findPreference(screen.getString(ResourceIds.key_button_view_weather));
            view.getOnPreferenceClickListener().onPreferenceClick(view);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            System.out.println("View weather dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage());
        }
    }
}
