/*
 * Scans the downloaded store page for the published version. When that version differs from the
 * installed version name, it posts an APP_UPDATE notification linking to the market page. Missing
 * markers, download errors and any exception are silently ignored.
 */
package app.promo;

import android.content.Intent;

import app.util.Downloader;

class UpdateCheckListener implements Downloader.TextCallback
{
    // Fields.
    final AppHelper app;
    final int notificationId;
    
    UpdateCheckListener(AppHelper app, int notificationId)
    {
        this.app = app;
        this.notificationId = notificationId;
    }
    
    @Override
    public void onError(Exception ex)
    {
        // Ignore
    }

    @Override
    public void onText(String response)
    {
        try
        {
            // Find the version number that follows the "Current Version" label of the store page.
            String findText = "Current Version</div><span class=\"htlgb\"><div><span class=\"htlgb\">";
            int pos = response.indexOf(findText);
            if (pos < 0)
                return;
            // Drops everything before the marker and then deletes the marker, so the text starts
            // at the version; for example, 1.4.2 </span> gives 1.4.2 after the next cut and trim.
            response = response.substring(pos).replace(findText, "");
            pos = response.indexOf("</span>");
            if (pos < 0)
                return;
            response = response.substring(0, pos).trim();
            // Any difference triggers the notification, not only a newer store version.
            if (!app.getPackageInfo().versionName.equals(response))
            {
                Intent intent = app.intents.createViewUrlIntent(app.getMarketUrl(), false);
                app.intents.showNotification("APP_UPDATE", app.context.getString(R.string.update_channel_name), app.context.getString(R.string.update_title), app.context.getString(R.string.update_text), notificationId, true, intent);
            }
        }
        catch (Exception ex)
        {
            // Ignore
        }
    }
}
