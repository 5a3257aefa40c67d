/*
 * Central helper for promotion features. It builds its collaborators from one Context: toasts,
 * intents, device info, configuration, persisted launch settings and developer info. It exposes
 * store links, update and migration checks, the what's-new and rate dialogs, sharing and feedback
 * mail. Configuration is read from the default properties asset unless it is supplied, and the ad
 * rotation is created only for an Activity context, so getAds returns null otherwise. The dialog
 * and download listeners hold a reference back to this helper and use its package-visible toaster,
 * intents and context fields.
 */
package app.promo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.device.DeviceInfo;
import app.util.CalendarDate;
import app.util.Downloader;
import app.util.IntentFactory;
import app.util.ToastHelper;

public class AppHelper
{
    // Fields.
    Context context;
    ToastHelper toaster;
    IntentFactory intents;
    private DeviceInfo device;
    private AppProperties config;
    private AppSettings launches;
    /**
     * Null unless the helper was constructed with an Activity context.
     */
    private AdRotation ads;
    private DeveloperInfo developer;
    
    public AppHelper(Context context)
    {
        this(context, null);
    }
    
    public AppHelper(Context context, AppProperties properties)
    {
        this.context = context;
        this.toaster = new ToastHelper(context);
        this.intents = new IntentFactory(context);
        this.device = DeviceInfo.getInstance(context);
        // A null properties argument means the default asset file is read.
        if (properties == null)
            properties = new AppProperties(context);
        this.config = properties;
        this.launches = new AppSettings(this);
        // AdRotation reads getConfig in its constructor, so it must be created after config is
        // assigned.
        if (context instanceof Activity)
            ads = new AdRotation(this);
        developer = new DeveloperInfo(config.developerName, config.developerEmail);
    }

    private void showWhatsNewDialog(String whatsNew)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.whats_new_title));
        builder.setMessage(whatsNew);
        builder.setPositiveButton(context.getString(R.string.ok), new WhatsNewOkListener(this));
        builder.show();
    }
    
    
    public void checkForUpdates()
    {
    	checkForUpdates(true);
    }
    
    /**
     * The stored date limits the check to once per day; the date is stored when a check runs.
     */
    public void checkForUpdates(int notificationId, boolean once)
    {
        // Skip if we've already checked once today.
        CalendarDate today = new CalendarDate();
        // With once set to false the daily limit is skipped and a check runs on every call.
        if (once && launches.getLastUpdateCheckTime().isSameDay(today))
            return;
        
        // Perform Update Check.
        launches.saveLastUpdateCheckTime();
        Downloader.loadText(getStoreUrl(), new UpdateCheckListener(this, notificationId));
        // The migration check runs only when a URL prefix is configured.
        if (getMigrationCheckUrl() != null)
            Downloader.loadText(getMigrationCheckUrl(), new MigrationCheckListener(this, notificationId));
    }
    
    public void shareWithSubject(String subject, String body)
    {
        // A blank subject falls back to the app name. A blank body becomes just the store URL;
        // otherwise the URL is appended after an empty line, so Try it becomes Try it, a blank
        // line, then the store URL.
        if (subject == null || subject.trim().equals(""))
            subject = getAppName();
        if (body == null || body.trim().equals(""))
            body = getStoreUrl();
        else
        	body = body + "\n\n" + getStoreUrl();
        intents.createShareIntent(subject, body, null, context.getString(R.string.share_chooser_title), true);
    }
    
    public void checkForUpdates(boolean once)
    {
        // The launcher icon resource id is used as the notification id for both checks.
        checkForUpdates(R.drawable.ic_launcher, once);
    }
    
    public boolean showWhatsNewIfNeeded(int resId)
    {
        return showWhatsNewIfNeeded(context.getString(resId));
    }
    
    /**
     * Blank text skips the dialog but still returns true for an upgrade. The version is recorded
     * by shouldShowWhatsNew whether or not a dialog appears.
     */
    public boolean showWhatsNewIfNeeded(String whatsNew)
    {
        // See if we need to show this; if not quit now.
        if (!shouldShowWhatsNew())
            return false;
        
        // Show dialog to user.
        if (!whatsNew.trim().equals(""))
            showWhatsNewDialog(whatsNew);
        
        // Return true to indicate that this launch is an upgrade.
        return true;
    }
    
    public String getMarketUrl()
    {
        return "market://details?id=" + getPackageName();
    }
    
    public String getStoreUrl()
    {
        return "https://play.google.com/store/apps/details?id=" + getPackageName();
    }
    
    public String getMigrationCheckUrl()
    {
        // Returns null when no prefix is configured; otherwise the package name is appended
        // directly to the prefix.
        if (config.migrationCheckUrlPrefix == null)
            return null;
        return config.migrationCheckUrlPrefix + getPackageName();
    }
    
    public Context getContext()
    {
        return context;
    }
    
    public String getDeveloperMarketUrl()
    {
        if (developer.getName() == null)
            return null;
        // Spaces become plus signs for the query, so My Studio gives pub:My+Studio. Returns null
        // when no developer name is configured.
        return "market://search?q=pub:" + developer.getName().replace(" ", "+");
    }
    
    public String getDeveloperStoreUrl()
    {
        if (developer.getName() == null)
            return null;
        return "https://play.google.com/store/search?q=pub:" + developer.getName().replace(" ", "+");
    }
    
    public AdRotation getAds()
    {
    	return ads;
    }
    
    public String getAppName()
    {
    	PackageInfo info = getPackageInfo();
    	return info.applicationInfo.loadLabel(context.getPackageManager()).toString();
    }
    
    public PackageInfo getPackageInfo()
    {
        // On NameNotFoundException an empty PackageInfo is returned, so its versionCode is 0 and
        // its versionName is null.
        try
        {
            return context.getPackageManager().getPackageInfo(getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException ex)
        {
            return new PackageInfo();
        }
    }
    
    public String getPackageName()
    {
        return context.getPackageName();
    }
    
    public AppProperties getConfig()
    {
        return config;
    }
    
    public AppSettings getLaunches()
    {
        return launches;
    }
    
    public String getAppType()
    {
        // Return the Application Type text for "app", "game", "book" or "live wallpaper" (localized).
        int key = R.string.app_type_app;
        // Matching ignores case, so lwp selects the live wallpaper text. A missing or unrecognised
        // type falls back to the app text.
        if (config.appType != null)
        {
            if (config.appType.toUpperCase().equals("LWP"))
                key = R.string.app_type_live_wallpaper;
            else if (config.appType.toUpperCase().equals("GAME"))
                key = R.string.app_type_game;
            else if (config.appType.toUpperCase().equals("BOOK"))
                    key = R.string.app_type_book;
            else
                key = R.string.app_type_app;
        }
        return context.getString(key);
    }
    
    public int getVersionCode()
    {
        return getPackageInfo().versionCode;
    }
    
    public String getVersionName()
    {
        return getPackageInfo().versionName;
    }

    /**
     * The version is recorded through launches before the comparison, on both outcomes. For
     * example, a stored 5 with build 6 returns true, while a stored 6 or higher returns false.
     */
    public boolean shouldShowWhatsNew()
    {
        // Version recorded at the last launch.
        int lastVersion = launches.getLastKnownVersion();

        // Version of this build.
        int newVersion = getVersionCode();

        // Save last version used, regardless of whether or not we show a dialog for whats new.
        launches.saveLastKnownVersion();

        // If the last version is not older, this is no upgrade.
        if (lastVersion >= newVersion)
            return false;

        // This launch is an upgrade.
        return true;
    }
    
    public void showRateDialog()
    {
        // Display message box asking if the user wants to rate.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The @appType placeholder in the question is replaced with the lowercased type text.
        builder.setMessage(context.getString(R.string.rate_question).replace("@appType", getAppType().toLowerCase()));
        builder.setNegativeButton(R.string.rate_negative, new RateNegativeListener(this));
        builder.setPositiveButton(R.string.rate_positive, new RatePositiveListener(this));
        builder.show();
    }
    
    public void sendFeedback()
    {
        // The body starts with a block framed by dashed lines that holds the app version name, SDK
        // level, brand, model, and whether the device is a tablet or a phone.
        String body = "--------------------\n" + context.getString(R.string.feedback_app_version) + getVersionName() + "\n";
        body += context.getString(R.string.feedback_android_version) + Build.VERSION.SDK_INT + "\n";
        body += context.getString(R.string.feedback_device) + Build.BRAND + " " + Build.MODEL + " (" + (device.isTablet() ? "Tablet" : "Phone") + ")\n";
        body += "--------------------\n\n";
        // The subject is the feedback prefix followed by the app name. The address comes from the
        // developerEmail property and may be null.
        intents.createEmailIntent(developer.getEmail(), context.getString(R.string.feedback_subject) + getAppName(), body, context.getString(R.string.feedback_chooser_title), true);
    }
    
    public void shareApp()
    {
        // The subject is passed as null, so shareWithSubject uses the app name.
        shareWithSubject(null, context.getString(R.string.share_content).replace("@appType", getAppType().toLowerCase()));
    }
    
    public void openStorePage()
    {
        String url = device.isPackageInstalled("com.android.vending") ? getMarketUrl() : getStoreUrl();
        intents.createViewUrlIntent(url, true);
    }
    
    public void openDeveloperPage()
    {
        // Nothing happens without a configured developer name, since both developer URLs would be
        // null.
        if (developer.getName() == null)
            return;
        String url = device.isPackageInstalled("com.android.vending") ? getDeveloperMarketUrl() : getDeveloperStoreUrl();
        intents.createViewUrlIntent(url, true);
    }
}
