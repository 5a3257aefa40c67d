package app.weather;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import standin.StandInServer;

/** Each provider's request and parsing of its own JSON, through the stand-in services. */
@RunWith(RobolectricTestRunner.class)
public class WeatherProvidersTest {
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        StandIn.newProcess();
        StandIn.server().addPlace(new StandInServer.Place("Lima", "PE", -12.05, -77.04, "fog", 18, 90));
    }

    private Object await() {
        StandIn.waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void weatherUnlockedReadsTheUnitsItWasAskedFor() {
        new WeatherUnlockedProvider("id", "key", false).getCurrentWeather(-12, -77, new WeatherUnlockedProvider.WeatherUnlockedCallback() {
            public void onSuccess(WeatherUnlockedProvider.WeatherUnlockedResult result) { results.add(result); }
            public void onError(Exception e) { results.add(e); }
        });
        WeatherUnlockedProvider.WeatherUnlockedResult result = (WeatherUnlockedProvider.WeatherUnlockedResult) await();
        assertEquals(45, (int) result.wxCode);
        assertEquals(64.4f, result.temp, 0.01f);
        assertEquals(90f, result.humidity, 0.01f);
        assertEquals(29.9f, result.pressure, 0.01f);
        assertEquals("http://www.weatherunlocked.com/Images/icons/1/50d.gif", result.iconUrl);
        assertEquals(180f, result.windDegree, 0.01f);
    }

    @Test
    public void myWeather2ReadsTheCurrentWeatherBlock() {
        new MyWeather2Provider("code", true).getCurrentWeather(-12, -77, new MyWeather2Provider.MyWeather2Callback() {
            public void onSuccess(MyWeather2Provider.MyWeather2Result result) { results.add(result); }
            public void onError(Exception e) { results.add(e); }
        });
        MyWeather2Provider.MyWeather2Result result = (MyWeather2Provider.MyWeather2Result) await();
        assertEquals(45, (int) result.weatherCode);
        assertEquals("fog", result.weatherText);
        assertEquals(18f, result.temp, 0.01f);
        assertEquals("S", result.windDir);
    }

    @Test
    public void openWeatherMapReadsMetricValuesAndOptionalFields() {
        new OpenWeatherMapProvider("key", true).getCurrentWeather(-12, -77, new OpenWeatherMapProvider.OpenWeatherMapCallback() {
            public void onSuccess(OpenWeatherMapProvider.OpenWeatherMapResult result) { results.add(result); }
            public void onError(Exception e) { results.add(e); }
        });
        OpenWeatherMapProvider.OpenWeatherMapResult result = (OpenWeatherMapProvider.OpenWeatherMapResult) await();
        assertEquals(741, (int) result.weatherId);
        assertEquals("PE", result.country);
        assertEquals("Lima", result.cityName);
        assertEquals(18f, result.temp, 0.01f);
        assertEquals(17f, result.tempMin, 0.01f);
        assertEquals(1700000000000L, result.sunrise.getTime());
        assertEquals(40, (int) result.cloudiness);
        assertEquals("http://openweathermap.org/img/w/50d.png", result.iconUrl);
    }

    @Test
    public void aRefusedOrMalformedAnswerIsAnError() {
        StandIn.server().setMalformed("openweathermap", true);
        OpenWeatherMapProvider.OpenWeatherMapCallback callback = new OpenWeatherMapProvider.OpenWeatherMapCallback() {
            public void onSuccess(OpenWeatherMapProvider.OpenWeatherMapResult result) { results.add(result); }
            public void onError(Exception e) { results.add(e); }
        };
        new OpenWeatherMapProvider("key", true).getCurrentWeather(-12, -77, callback);
        assertTrue(await() instanceof org.json.JSONException);
        results.clear();
        // the service refuses a request whose key is empty
        new WeatherUnlockedProvider("", "", true).getCurrentWeather(-12, -77, new WeatherUnlockedProvider.WeatherUnlockedCallback() {
            public void onSuccess(WeatherUnlockedProvider.WeatherUnlockedResult result) { results.add(result); }
            public void onError(Exception e) { results.add(e); }
        });
        assertTrue(await() instanceof java.io.IOException);
    }
}
