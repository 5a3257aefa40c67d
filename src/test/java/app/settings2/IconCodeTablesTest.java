/*
 * Builds each provider's result object by hand, sets its code field, and passes it through one
 * WeatherLoader's conversion method for that provider. It then checks the iconCode of the info
 * that comes back. The checks are table-driven: each pair is an input code and the level expected
 * for it.
 */
package app.settings2;

import static org.junit.Assert.*;

import app.promo.AppProperties;
import app.weather.MyWeather2Provider;
import app.weather.OpenWeatherMapProvider;
import app.weather.WeatherUnlockedProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each provider's weather code maps to the wallpaper's levels: 2 clear, 3 rain, 4 storm, 5 snow, 6 fog. */
@RunWith(RobolectricTestRunner.class)
public class IconCodeTablesTest {
    /**
     * One loader serves every case; only its per-provider conversion methods are called here,
     * never load.
     */
    private final WeatherLoader loader = new WeatherLoader(new AppProperties(RuntimeEnvironment.getApplication()));
    // code, level pairs for the table Weather Unlocked and MyWeather2 share
    private static final int[][] SHARED = { { 0, 2 }, { 1, 2 }, { 10, 6 }, { 21, 3 }, { 22, 5 }, { 29, 4 }, { 38, 5 }, { 45, 6 }, { 49, 6 },
            { 50, 3 }, { 57, 3 }, { 66, 3 }, { 73, 5 }, { 79, 5 }, { 83, 3 }, { 88, 5 }, { 92, 4 }, { 94, 5 }, { 95, 2 } };

    @Test
    public void weatherUnlockedAndMyWeather2ShareOneTable() {
        for (int[] pair : SHARED) {
            WeatherUnlockedProvider.WeatherUnlockedResult unlocked = new WeatherUnlockedProvider.WeatherUnlockedResult();
            unlocked.wxCode = pair[0];
            // Temperature and humidity are zeroed only so the result is fully set; iconCode is the
            // one value asserted.
            unlocked.temp = unlocked.humidity = 0f;
            // The message names the failing input, so a wrong entry reads as "code 22" when 5 was
            // expected.
            assertEquals("code " + pair[0], pair[1], loader.createWeatherUnlockedInfo(unlocked).iconCode);
            MyWeather2Provider.MyWeather2Result myWeather2 = new MyWeather2Provider.MyWeather2Result();
            myWeather2.weatherCode = pair[0];
            myWeather2.temp = myWeather2.humidity = 0f;
            assertEquals("code " + pair[0], pair[1], loader.createMyWeather2Info(myWeather2).iconCode);
        }
    }

    @Test
    public void openWeatherMapMapsByConditionGroup() {
        // One id per condition group: 211 in 2xx gives 4, 301 and 501 give 3, 601 gives 5, 741
        // gives 6, and both 800 and 804 give 2.
        int[][] pairs = { { 211, 4 }, { 301, 3 }, { 501, 3 }, { 601, 5 }, { 741, 6 }, { 800, 2 }, { 804, 2 } };
        for (int[] pair : pairs) {
            OpenWeatherMapProvider.OpenWeatherMapResult result = new OpenWeatherMapProvider.OpenWeatherMapResult();
            result.weatherId = pair[0];
            result.temp = result.humidity = 0f;
            assertEquals("id " + pair[0], pair[1], loader.createOpenWeatherMapInfo(result).iconCode);
        }
    }
}
