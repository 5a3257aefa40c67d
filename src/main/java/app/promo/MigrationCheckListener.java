/*
 * Handles the text returned by the migration check URL. The trimmed text is taken as a package id,
 * turned into a market details link, and posted as a notification on the APP_MIGRATION channel.
 * Download errors, and any exception while building the notification, are ignored.
 */
package app.promo;

import android.content.Intent;

import app.util.Downloader;

class MigrationCheckListener implements Downloader.TextCallback
{
    // Fields.
    final AppHelper app;
    final int notificationId;
    
    MigrationCheckListener(AppHelper app, int notificationId)
    {
        this.app = app;
        this.notificationId = notificationId;
    }
    
    @Override
    public void onError(Exception ex)
    {
        // Ignore.
    }

    @Override
    public void onText(String response)
    {
        try
        {
            response = "market://details?id=" + response.trim();
            Intent intent = app.intents.createViewUrlIntent(response, false);
            app.intents.showNotification("APP_MIGRATION", app.context.getString(R.string.migrate_channel_name), app.context.getString(R.string.migrate_title), app.context.getString(R.string.migrate_text), notificationId, true, intent);
        }
        catch (Exception ex)
        {
            // Ignore.
        }
    }
}
