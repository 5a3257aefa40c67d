/*
 * Per-frame logic for a weather wallpaper. Each update reloads settings, then handles each feature
 * the scene enables: it picks a scene from the clock, a weather level from settings or fetched
 * weather, and runs throttled battery and music checks. After that the subclass refreshes its
 * views. Scene and level changes reach onSceneChanged and onLevelChanged together with the
 * previous value. The location helper, fetched weather, icon and request times are static, so
 * every instance shares them. LocationResultListener, WeatherLoader and WeatherResultListener fill
 * them in.
 */
package app.settings2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import app.device.DeviceInfo;
import app.location.LocationHelper;
import app.promo.AppHelper;
import app.settings.WallpaperController;
import app.util.CalendarDate;
import app.wallpaper.ScaleHost;

public abstract class WeatherWallpaperEngine extends WallpaperController {
    /**
     * Holds 1 or 2 as picked by updateScene. It starts at 0, so the first update always reports a
     * change.
     */
    protected int currentScene;
    /**
     * Starts at 0, so the first updateLevel always reports a change, and the random-jitter mode
     * treats 0 as 2.
     */
    protected int currentLevel;
    protected CalendarDate currentTime;
    protected boolean lowBattery = false;
    protected boolean listeningMusic = false;
    protected boolean actionFetchDone = false;
    protected boolean developerFetchDone = false;
    protected boolean shareFetchDone = false;
    protected boolean rateFetchDone = false;
    /**
     * Marked by the check tasks while they run, so refreshDataIfDue does not start another check
     * of the same kind.
     */
    protected boolean batteryCheckRunning = false;
    protected boolean musicCheckRunning = false;
    protected boolean actionEnabledFlag = false;
    protected boolean developerEnabledFlag = false;
    protected boolean shareEnabledFlag = false;
    protected boolean rateEnabledFlag = false;
    /**
     * Time the last battery and music check round started, compared against refreshAction seconds.
     */
    protected CalendarDate lastThrottleCheck;
    protected Context context;
    protected WeatherSettingsActivity scene;
    protected AppHelper app;
    protected SettingsBase settings;
    protected DeviceInfo device;

    protected static LocationHelper locationHelper;

    protected static LocationHelper.LocationCallback locationListener;

    protected static WeatherLoader.WeatherInfo weatherInfo;

    protected static CalendarDate lastRefresh;

    protected static CalendarDate lastLocationRequest;

    protected static Bitmap weatherIcon;

    /**
     * Each new engine replaces the static location helper and listener, so location results are
     * handled through the most recently built engine.
     */
    public WeatherWallpaperEngine(ScaleHost host) {
        super(host);
        context = host.getContext();
        currentTime = new CalendarDate();
        scene = createScene();
        app = scene.getAppHelper();
        settings = scene.getSettings();
        settings.loadSettings();
        device = DeviceInfo.getInstance(context);
        lastThrottleCheck = new CalendarDate();
        locationHelper = new LocationHelper(context);
        locationListener = new LocationResultListener(this);
    }

    protected abstract WeatherSettingsActivity createScene();

    protected abstract void updateViews();

    @Override
    public void update() {
        currentTime = new CalendarDate();
        // Reloading settings every frame lets changes saved from the settings screens take effect
        // on the next update.
        app.checkForUpdates();
        settings.loadSettings();
        if (scene.isTimeEnabled())
            updateScene();
        if (scene.isWeatherEnabled())
            updateLevel();
        if (scene.isActionEnabled())
            refreshDataIfDue();
        updateExtraInfo();
        updateViews();
    }

    protected void refreshDataIfDue() {
        // A refreshAction of -1 turns the checks off and clears all the result flags on every
        // update.
        if (settings.refreshAction == -1) {
            lowBattery = false;
            listeningMusic = false;
            actionFetchDone = false;
            developerFetchDone = false;
            shareFetchDone = false;
            rateFetchDone = false;
        } else {
            // Throttle example: with refreshAction set to 60, a new round starts only once 60000
            // ms have passed since lastThrottleCheck.
            if (((currentTime.truncateMillis() - lastThrottleCheck.truncateMillis()) < settings.refreshAction * 1000))
                return;
            lastThrottleCheck = new CalendarDate();
            // A battery threshold of 0 disables the battery check and keeps lowBattery false.
            if (settings.lowBatteryPercentage != 0) {
                if (!batteryCheckRunning)
                    checkBattery();
            } else
                lowBattery = false;
            if (settings.listenMusic) {
                if (!musicCheckRunning)
                    checkMusic();
            } else
                listeningMusic = false;
        }
    }

    protected void checkBattery() {
        FirstCheckTask task = new FirstCheckTask(this);
        // execute runs doInBackground on a background thread and then onPostExecute on the UI
        // thread.
        task.execute("");
    }

    protected void checkMusic() {
        SecondCheckTask task = new SecondCheckTask(this);
        task.execute("");
    }

    protected abstract void updateExtraInfo();

    protected void updateScene() {
        int hour;
        int targetScene;
        // timeMode 1 or 2 forces scene 1 or 2; any other mode follows the clock.
        switch (settings.timeMode) {
            case 1:
                targetScene = 1;
                break;
            case 2:
                targetScene = 2;
                break;
            default:
                targetScene = 1;
                // Midnight counts as hour 24, so a nightStart of 24 still puts it in scene 2. For
                // example, with dayStart 6 and nightStart 22, hour 5 gives 2, hour 12 gives 1 and
                // hour 0 gives 2.
                if (currentTime.getHour() == 0)
                    hour = 24;
                else
                    hour = currentTime.getHour();
                if ((hour < settings.dayStart) || (hour >= settings.nightStart))
                    targetScene = 2;
                break;
        }
        if (currentScene != targetScene) {
            int previousScene = currentScene;
            currentScene = targetScene;
            onSceneChanged(previousScene);
        }
    }

    protected abstract void onSceneChanged(int previous);

    protected void updateLevel() {
        int weatherLevel;
        // Fetched weather is used only when weatherMode is 0 and location permission is granted.
        // Otherwise weatherMode itself becomes the level.
        if ((settings.weatherMode != 0) || (!settings.hasLocationPermission())) {
            weatherLevel = settings.weatherMode;
            // Mode 1 keeps the current level, but each update has a 1 in 8000 chance of jumping to
            // a random level from 2 to 6.
            if (weatherLevel == 1) {
                int sample = (int) (Math.random() * 8000);
                if (sample == 0) {
                    weatherLevel = 2;
                    weatherLevel += (int) (Math.random() * 5);
                } else {
                    weatherLevel = currentLevel;
                    if (weatherLevel == 0)
                        weatherLevel = 2;
                }
            }
        } else {
            // request a new location at most every 30 minutes
            if ((lastLocationRequest == null) || (currentTime.truncateMillis() - lastLocationRequest.truncateMillis() >= 1800000)) {
                locationHelper.startUpdates(locationListener);
                lastLocationRequest = new CalendarDate();
            }
            // Until the listener chain stores a WeatherInfo the level is 2; after that it is the
            // provider's iconCode.
            if (weatherInfo == null)
                weatherLevel = 2;
            else
                weatherLevel = weatherInfo.iconCode;
        }
        if (currentLevel != weatherLevel) {
            int previousLevel = currentLevel;
            currentLevel = weatherLevel;
            onLevelChanged(previousLevel);
        }
    }

    protected abstract void onLevelChanged(int previous);

    @Override
    public void onTouch(MotionEvent event) {
    }
}
