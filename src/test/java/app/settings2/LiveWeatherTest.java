package app.settings2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.preference.Preference;
import android.preference.PreferenceManager;

import app.location.LocationHelper;
import app.promo.AppProperties;
import app.settings.ResourceIds;
import app.wallpaper.LiveWallpaper;

import com.pelralix.jesus.JesusEngine;
import com.pelralix.jesus.SubSettingsActivity;
import com.pelralix.jesus.Wallpaper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import standin.StandIn;
import standin.StandInServer;

/** Live weather: location, address, the providers in turn, the wallpaper's level and the dialog. */
@RunWith(RobolectricTestRunner.class)
public class LiveWeatherTest {
    private Application app;
    private StandInServer server;

    @Before
    public void setUp() {
        StandIn.newProcess();
        app = RuntimeEnvironment.getApplication();
        server = StandIn.server();
        // Arguments read as name, country, latitude, longitude, condition, temperature and
        // humidity, as the Toronto dialog later shows rain, 21 degrees and 80%.
        server.addPlace(new StandInServer.Place("Toronto", "CA", 43.65, -79.38, "rain", 21.7, 80));
        server.addPlace(new StandInServer.Place("Oslo", "NO", 59.91, 10.75, "snow", -4, 70));
    }

    /**
     * A network-provider fix at the given point, stamped with the current time.
     */
    private static Location fix(double lat, double lon) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    private JesusEngine startEngine() {
        LiveWallpaper.Engine host = (LiveWallpaper.Engine) Robolectric.setupService(Wallpaper.class).onCreateEngine();
        host.onSurfaceChanged(host.getSurfaceHolder(), 1, 720, 1280);
        JesusEngine engine = new JesusEngine(host);
        engine.init();
        return engine;
    }

    @Test
    public void wallpaperFollowsTheWeatherAtTheDevicesLocation() throws Exception {
        // Location permissions are granted before the engine starts, and weather mode "0" selects
        // live weather.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString(app.getString(ResourceIds.key_weather), "0").commit();
        LocationManager locationManager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Address address = new Address(Locale.US);
        address.setCountryName("Canada");
        address.setLocality("Toronto");
        JesusEngine engine = startEngine();
        // Reflection reaches the private geocoder inside the engine's static locationHelper, read
        // after the engine starts, so its shadow can return the Toronto address for the coming
        // fix.
        Field geocoder = LocationHelper.class.getDeclaredField("geocoder");
        geocoder.setAccessible(true);
        shadowOf((Geocoder) geocoder.get(WeatherWallpaperEngine.locationHelper)).setFromLocation(List.of(address));
        engine.update();
        // No fix has arrived yet, and the level is still 2.
        assertEquals(2, engine.currentLevel);
        // 43.7, -79.4 lies near the Toronto place (43.65, -79.38), whose rain maps to level 3.
        shadowOf(locationManager).simulateLocation(fix(43.7, -79.4));
        // Loading is asynchronous; both the info and the icon must be in before the next update
        // reads them.
        StandIn.waitFor(() -> WeatherWallpaperEngine.weatherInfo != null && WeatherWallpaperEngine.weatherIcon != null);
        engine.update();
        assertEquals(3, engine.currentLevel);

        Intent intent = new Intent(app, SubSettingsActivity.class).putExtra(app.getPackageName() + ".subSettingsId", 2);
        SubSettingsActivity screen = Robolectric.buildActivity(SubSettingsActivity.class, intent).setup().get();
        Preference view = screen.findPreference(screen.getString(ResourceIds.key_button_view_weather));
        view.getOnPreferenceClickListener().onPreferenceClick(view);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Moderate Rain", shadowOf(dialog).getTitle().toString());
        // 71°F comes from 21.7, not from the shown 21: 21.7 × 9/5 + 32 = 71.06, while 21 would
        // give 69.8.
        assertEquals("Country: Canada\nCity: Toronto\nTemperature: 21°C / 71°F\nHumidity: 80%\nSource: Weather Unlocked\nLast update: just now",
                shadowOf(dialog).getMessage().toString());
    }

    /**
     * Feeds the fix straight into a new LocationHelper, bypassing LocationManager, and collects
     * every info the loader publishes. load returns before results arrive, so callers wait on the
     * list size.
     */
    private List<WeatherLoader.WeatherInfo> load(AppProperties keys, double lat, double lon) {
        LocationHelper location = new LocationHelper(app);
        location.onLocationChanged(fix(lat, lon));
        List<WeatherLoader.WeatherInfo> results = new ArrayList<>();
        new WeatherLoader(keys).load(location, results::add);
        return results;
    }

    @Test
    public void providersAreTriedInTurnUntilOneAnswers() {
        AppProperties keys = new AppProperties(app);
        List<WeatherLoader.WeatherInfo> results = load(keys, 59.9, 10.7);
        StandIn.waitFor(() -> results.size() == 1);
        assertEquals("Weather Unlocked", results.get(0).appName);
        // Oslo's snow maps to level 5; no geocoder address is set up here, and locality comes back
        // as "-".
        assertEquals(5, results.get(0).iconCode);
        assertEquals("-", results.get(0).locality);

        // With Weather Unlocked down, the next provider answers; the server keeps this setting for
        // the later load.
        server.setDown("weatherunlocked", true);
        List<WeatherLoader.WeatherInfo> second = load(keys, 59.9, 10.7);
        StandIn.waitFor(() -> second.size() == 1);
        assertEquals("MyWeather2", second.get(0).appName);

        server.setMalformed("myweather2", true);
        List<WeatherLoader.WeatherInfo> third = load(keys, 59.9, 10.7);
        StandIn.waitFor(() -> third.size() == 1);
        assertEquals("OpenWeatherMap", third.get(0).appName);
        assertEquals(-4f, third.get(0).temperature, 0.01f);
        // The malformed MyWeather2 reply and the still-down Weather Unlocked leave OpenWeatherMap,
        // which returns Oslo's -4 and a 13d icon link.
        assertEquals("http://openweathermap.org/img/w/13d.png", third.get(0).iconUrl);
    }

    @Test
    public void withoutAnAnsweringProviderNothingIsPublished() {
        // a provider without its key is never asked; the one that is asked is down
        AppProperties keys = new AppProperties(app, "none.properties");
        List<WeatherLoader.WeatherInfo> none = load(keys, 59.9, 10.7);
        server.setDown("weatherunlocked", true);
        server.setDown("myweather2", true);
        server.setDown("openweathermap", true);
        List<WeatherLoader.WeatherInfo> allDown = load(new AppProperties(app), 59.9, 10.7);
        // Waiting for exactly one OpenWeatherMap request shows the last provider was tried; settle
        // then gives any late callback time to publish before both lists are checked.
        StandIn.waitFor(() -> server.getRequests().stream().filter(url -> url.contains("openweathermap")).count() == 1);
        StandIn.settle(100);
        assertTrue(none.isEmpty() && allDown.isEmpty());
    }
}
