/*
 * Fetches current weather for one location by trying up to three providers in turn. Each provider
 * is tried only if its keys are present in the app properties. load records the address and
 * coordinates, queues the providers in a fixed order and calls runNextStep. Each provider's result
 * handler either maps the reply to a WeatherInfo and passes it to the listener, or calls
 * runNextStep again. The chain therefore ends at the first delivered result or when the queue runs
 * out. The three create methods reduce each provider's condition code to one shared iconCode
 * scale, with 2 as the fallback.
 */
package app.settings2;

import app.location.LocationHelper;
import app.promo.AppProperties;
import app.weather.MyWeather2Provider;
import app.weather.OpenWeatherMapProvider;
import app.weather.WeatherUnlockedProvider;
import java.util.ArrayList;

public class WeatherLoader {
    /**
     * A null value for any of these keys keeps its provider out of the queue that queueSteps
     * builds.
     */
    private String weatherUnlockedAppId;
    private String weatherUnlockedAppKey;
    private String myWeather2AccessCode;
    private String openWeatherMapApiKey;
    /**
     * Recorded by load; every WeatherInfo and every provider request uses them.
     */
    private String countryName;
    private String locality;
    private double latitude;
    private double longitude;
    /**
     * Set by load. The result handlers call it directly to deliver a mapped result.
     */
    WeatherListener listener;
    /**
     * Position in steps of the next provider to start; runNextStep advances it after each start.
     */
    private int step;
    /**
     * Provider ids in the order they are tried: 0 for WeatherUnlockedProvider, 1 for
     * MyWeather2Provider, 2 for OpenWeatherMapProvider.
     */
    private ArrayList<Integer> steps = new ArrayList<Integer>();

    public WeatherLoader(AppProperties config) {
        weatherUnlockedAppId = config.getProperty("weatherUnlockedAppId");
        weatherUnlockedAppKey = config.getProperty("weatherUnlockedAppKey");
        myWeather2AccessCode = config.getProperty("myWeather2UniqueAccessCode");
        openWeatherMapApiKey = config.getProperty("openWeatherMapApiKey");
    }

    /**
     * Maps a MyWeather2 result to WeatherInfo. This result has no icon URL, so no weather icon
     * is downloaded for it.
     */
    WeatherInfo createMyWeather2Info(MyWeather2Provider.MyWeather2Result result) {
        WeatherInfo res = new WeatherInfo();
        res.appName = "MyWeather2";
        // Country and locality come from the address recorded by load, not from the reply, so load
        // must run before any create method.
        res.country = countryName;
        res.locality = locality;
        res.condition = result.weatherText;
        res.iconUrl = null;
        res.temperature = result.temp;
        res.humidity = result.humidity;
        // Codes are mapped in two stages. This outer switch handles single codes, for example 22
        // gives 5, 29 gives 4 and 45 gives 6.
        switch (result.weatherCode) {
            case 21:
            case 23:
            case 24:
                res.iconCode = 3;
                break;
            case 22:
                res.iconCode = 5;
                break;
            case 45:
                res.iconCode = 6;
                break;
            case 38:
            case 39:
                res.iconCode = 5;
                break;
            case 29:
                res.iconCode = 4;
                break;
            case 10:
                res.iconCode = 6;
                break;
            case 56:
            case 57:
                res.iconCode = 3;
                break;
            default:
                // Only codes the outer switch misses reach this switch. For example, 61 gives 3,
                // 73 gives 5 and 91 gives 4, while an unlisted code such as 30 falls to the
                // default of 2.
                switch (result.weatherCode) {
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                        res.iconCode = 5;
                        break;
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 50:
                    case 51:
                        res.iconCode = 3;
                        break;
                    case 49:
                        res.iconCode = 6;
                        break;
                    case 91:
                    case 92:
                        res.iconCode = 4;
                        break;
                    case 79:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                        res.iconCode = 5;
                        break;
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 84:
                        res.iconCode = 3;
                        break;
                    case 93:
                    case 94:
                        res.iconCode = 5;
                        break;
                    default:
                        res.iconCode = 2;
                        break;
                }
                break;
        }
        return res;
    }

    WeatherInfo createOpenWeatherMapInfo(OpenWeatherMapProvider.OpenWeatherMapResult result) {
        WeatherInfo res = new WeatherInfo();
        res.appName = "OpenWeatherMap";
        res.country = countryName;
        res.locality = locality;
        res.condition = result.weatherDescription;
        // The reply's icon URL is kept, so WeatherResultListener downloads an icon for this
        // provider.
        res.iconUrl = result.iconUrl;
        res.temperature = result.temp;
        res.humidity = result.humidity;
        // condition group: hundreds digit of the weather id
        int level = result.weatherId / 100;
        // Integer division groups whole blocks of ids. For example, id 521 gives level 5 and icon
        // code 3, while 803 gives level 8, which no case lists, so icon code 2.
        switch (level) {
            case 2:
                res.iconCode = 4;
                break;
            case 3:
            case 5:
                res.iconCode = 3;
                break;
            case 6:
                res.iconCode = 5;
                break;
            case 7:
                res.iconCode = 6;
                break;
            default:
                res.iconCode = 2;
                break;
        }
        return res;
    }

    WeatherInfo createWeatherUnlockedInfo(WeatherUnlockedProvider.WeatherUnlockedResult result) {
        WeatherInfo res = new WeatherInfo();
        res.appName = "Weather Unlocked";
        res.country = countryName;
        res.locality = locality;
        res.condition = result.wxDescription;
        res.iconUrl = result.iconUrl;
        res.temperature = result.temp;
        res.humidity = result.humidity;
        // This uses the same table as createMyWeather2Info, so a code yields the same icon from
        // either provider; for example, wxCode 45 gives 6 and 92 gives 4.
        switch (result.wxCode) {
            case 21:
            case 23:
            case 24:
                res.iconCode = 3;
                break;
            case 22:
                res.iconCode = 5;
                break;
            case 45:
                res.iconCode = 6;
                break;
            case 38:
            case 39:
                res.iconCode = 5;
                break;
            case 29:
                res.iconCode = 4;
                break;
            case 10:
                res.iconCode = 6;
                break;
            case 56:
            case 57:
                res.iconCode = 3;
                break;
            default:
                switch (result.wxCode) {
                    case 70:
                    case 71:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                        res.iconCode = 5;
                        break;
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 50:
                    case 51:
                        res.iconCode = 3;
                        break;
                    case 49:
                        res.iconCode = 6;
                        break;
                    case 91:
                    case 92:
                        res.iconCode = 4;
                        break;
                    case 79:
                    case 85:
                    case 86:
                    case 87:
                    case 88:
                        res.iconCode = 5;
                        break;
                    case 80:
                    case 81:
                    case 82:
                    case 83:
                    case 84:
                        res.iconCode = 3;
                        break;
                    case 93:
                    case 94:
                        res.iconCode = 5;
                        break;
                    default:
                        res.iconCode = 2;
                        break;
                }
                break;
        }
        return res;
    }

    /**
     * Starts the provider at position step and then advances step, so a failing handler's call
     * moves on to the next provider. For example, with steps [0, 2], the first call starts
     * WeatherUnlockedProvider and a failure starts OpenWeatherMapProvider. A second failure finds
     * step equal to the size and returns without calling the listener.
     */
    void runNextStep() {
        if (step >= steps.size())
            return;
        switch (steps.get(step)) {
            case 0:
                fetchWeatherUnlocked();
                break;
            case 1:
                fetchMyWeather2();
                break;
            case 2:
                fetchOpenWeatherMap();
                break;
        }
        step++;
    }

    /**
     * The order here is the fallback priority, and WeatherUnlockedProvider needs both its id and
     * key. With no keys at all nothing is queued, so no request is made and the listener is not
     * called.
     */
    private void queueSteps() {
        if ((weatherUnlockedAppId != null) & (weatherUnlockedAppKey != null))
            steps.add(0);
        if (myWeather2AccessCode != null)
            steps.add(1);
        if (openWeatherMapApiKey != null)
            steps.add(2);
    }

    private void fetchMyWeather2() {
        // Each fetch builds a new provider for the stored coordinates and passes it a handler
        // bound to this loader. The handler reports back through listener or runNextStep.
        MyWeather2Provider source = new MyWeather2Provider(myWeather2AccessCode, true);
        source.getCurrentWeather(latitude, longitude, new MyWeather2ResultHandler(this));
    }

    private void fetchOpenWeatherMap() {
        OpenWeatherMapProvider source = new OpenWeatherMapProvider(openWeatherMapApiKey, true);
        source.getCurrentWeather(latitude, longitude, new OpenWeatherMapResultHandler(this));
    }

    private void fetchWeatherUnlocked() {
        WeatherUnlockedProvider source = new WeatherUnlockedProvider(weatherUnlockedAppId, weatherUnlockedAppKey, true);
        source.getCurrentWeather(latitude, longitude, new WeatherUnlockedResultHandler(this));
    }

    public void load(LocationHelper lm, WeatherListener listener) {
        // Missing address parts fall back in order: country name or "-", and locality, then
        // sub-locality, then "-". An address with only a sub-locality therefore shows the
        // sub-locality.
        countryName = lm.getLastAddress().getCountryName();
        if (countryName == null)
            countryName = "-";
        locality = lm.getLastAddress().getLocality();
        if (locality == null)
            locality = lm.getLastAddress().getSubLocality();
        if (locality == null)
            locality = "-";
        latitude = lm.getLastLocation().getLatitude();
        longitude = lm.getLastLocation().getLongitude();
        this.listener = listener;
        // The queue is built and the index reset before the first request, so the highest-priority
        // provider with keys is tried first.
        queueSteps();
        step = 0;
        runNextStep();
    }

    /**
     * Called by the result handler of the first provider whose reply maps and delivers without an
     * exception.
     */
    public interface WeatherListener {
        void onWeatherLoaded(WeatherInfo info);
    }

    /**
     * Provider-neutral result. appName labels the source and iconUrl is null when no icon is
     * available. iconCode holds a value from 2 to 6 produced by the create methods, which
     * WeatherWallpaperEngine.updateLevel uses as its weather level.
     */
    public static class WeatherInfo {
        public String appName;
        public String country;
        public String locality;
        public String condition;
        public String iconUrl;
        public float temperature;
        public float humidity;
        public int iconCode;
    }
}
