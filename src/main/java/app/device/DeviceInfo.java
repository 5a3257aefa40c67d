/*
 * Answers queries about the device's present state through platform services, each call asking
 * afresh with nothing cached. The constructor is private, so the one instance per process comes
 * from getInstance and holds the application context.
 */
package app.device;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.LocationManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

/**
 * Answers questions about the device's current state. One instance serves the process and holds
 * the application context.
 */
public class DeviceInfo {
    private static DeviceInfo instance;
    private final Context context;

    private DeviceInfo(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context rather than the one passed, so an Activity is not held past
     * its life; later calls get the first instance whatever context they pass.
     */
    public static synchronized DeviceInfo getInstance(Context context) {
        if (instance == null)
            instance = new DeviceInfo(context.getApplicationContext());
        return instance;
    }

    /**
     * Battery charge from 0 to 100, from the last battery broadcast; 100 when none is known.
     */
    public int getBatteryPercent() {
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing, so nothing needs unregistering.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null)
            return 100;
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // A missing extra reads as -1 and a zero scale would divide by zero, so both give 100.
        if (level < 0 || scale <= 0)
            return 100;
        // Integer division truncates: level 57 on scale 200 gives 5700 / 200 = 28.
        return level * 100 / scale;
    }

    public boolean isMusicPlaying() {
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive();
    }

    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            // Only the lookup's success matters; a missing package throws NameNotFoundException.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isTablet() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * True when the current live wallpaper is the given service of this app.
     */
    public boolean isLiveWallpaperActive(Class<?> wallpaperClass) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // A static wallpaper gives null info and so false; both package and service class name
        // must match.
        return info != null
                && info.getPackageName().equals(context.getPackageName())
                && info.getServiceName().equals(wallpaperClass.getName());
    }

    /**
     * The screen's orientation as an ActivityInfo.SCREEN_ORIENTATION_* value, from the display's
     * rotation and whether that rotation leaves it taller than wide.
     */
    public int getScreenOrientation() {
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = window.getDefaultDisplay().getRotation();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        boolean tall = metrics.heightPixels > metrics.widthPixels;
        boolean turned = rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
        boolean flipped = rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270;
        // A device whose natural orientation is portrait is tall at rotations 0 and 180.
        boolean naturalPortrait = tall != turned;
        // Example: a natural-landscape tablet at ROTATION_90 is tall and turned, so
        // naturalPortrait is false and the rotation check gives REVERSE_PORTRAIT.
        if (tall)
            return (naturalPortrait ? flipped : rotation == Surface.ROTATION_90) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Example: a natural-portrait phone at ROTATION_270 is wide and turned, so naturalPortrait
        // is true and gives REVERSE_LANDSCAPE.
        return (naturalPortrait ? rotation == Surface.ROTATION_270 : flipped) ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }
}
