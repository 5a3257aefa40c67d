/*
 * Assembles intents for activities, the live wallpaper preview, sharing, email, URLs and location
 * settings, each passed through startIf, which starts it only on request and returns it either
 * way. showNotification instead wraps a given intent in a PendingIntent and posts it, creating its
 * channel first on Android O and later.
 */
package app.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

/**
 * Builds the intents the app sends. Each create method returns its intent and, when start is
 * true, also starts it.
 */
public class IntentFactory {
    private final Context context;

    public IntentFactory(Context context) {
        this.context = context;
    }

    public Intent createActivityIntent(Class<?> activityClass, Bundle extras, boolean start) {
        Intent intent = new Intent(context, activityClass);
        if (extras != null)
            intent.putExtras(extras);
        return startIf(intent, start);
    }

    /**
     * Opens the system's live wallpaper preview for the given wallpaper service.
     */
    public Intent createLiveWallpaperIntent(Class<?> wallpaperClass, boolean start) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, wallpaperClass));
        return startIf(intent, start);
    }

    /**
     * A chooser for a plain-text share, or for the attachment when one is given.
     */
    public Intent createShareIntent(String subject, String body, Uri attachment, String chooserTitle, boolean start) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(attachment == null ? "text/plain" : "*/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        if (attachment != null)
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
        // The returned intent is the chooser; the send intent sits in its EXTRA_INTENT extra.
        return startIf(Intent.createChooser(intent, chooserTitle), start);
    }

    public Intent createEmailIntent(String address, String subject, String body, String chooserTitle, boolean start) {
        // ACTION_SENDTO with a mailto: URI matches only apps that handle that scheme, and the
        // address becomes the recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        return startIf(Intent.createChooser(intent, chooserTitle), start);
    }

    public Intent createViewUrlIntent(String url, boolean start) {
        return startIf(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), start);
    }

    public Intent openLocationSettings(boolean start) {
        return startIf(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), start);
    }

    /**
     * Posts a notification on its own channel that opens the intent when tapped.
     */
    public void showNotification(String channelId, String channelName, String title, String text, int id, boolean autoCancel, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Recreating an existing channel leaves it as it is, so each call may create it again;
            // on Android O and later the channel must exist before posting on it.
            manager.createNotificationChannel(new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channelId);
        } else {
            builder = new Notification.Builder(context);
        }
        // The notification id doubles as request code, so distinct ids keep distinct
        // PendingIntents; FLAG_UPDATE_CURRENT replaces the extras of one with the same id.
        PendingIntent pending = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The app's own icon serves as the small icon.
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pending)
                .setAutoCancel(autoCancel);
        manager.notify(id, builder.build());
    }

    private Intent startIf(Intent intent, boolean start) {
        if (start) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK since
            // there is no task to join; the flag stays on the returned intent.
            if (!(context instanceof Activity))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return intent;
    }
}
