/*
 * Keeps two values in the preferences store named "APP_SETTINGS" through the PrefsHelper getters
 * and putters: an int under LAST_KNOWN_VERSION and a time under LAST_UPDATE_CHECK_TIME, stored as
 * yyyyMMddHHmmss text. Save methods write the host's version code or a freshly formatted
 * CalendarDate. Reset methods write 0 or 1 January 1900 00:00:00. The getters fall back to those
 * same values when nothing is stored or when the time can't be read.
 */
package app.promo;

import app.prefs.PrefsHelper;
import app.util.CalendarDate;

import java.util.Calendar;

//
// this class stores the last known version of the application
// and the time of the last update check
//
public class AppSettings extends PrefsHelper
{
    /**
     * Needed twice: the constructor passes its context to the store, and saveLastKnownVersion
     * reads its version code.
     */
    private AppHelper   host;

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////

    AppSettings(AppHelper host)
    {
        super(host.getContext(), "APP_SETTINGS");
        this.host = host;
    }


    ////////////////////////////////////////////////////////////////////////////////////////////////
    // getter & setter
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public int getLastKnownVersion()
    {
        return getInt("LAST_KNOWN_VERSION", 0);
    }

    public CalendarDate getLastUpdateCheckTime()
    {
        CalendarDate date = new CalendarDate();
        try
        {
            // Saved and reset values use the yyyyMMddHHmmss pattern parsed on the next line, so
            // this key must only ever hold text in that layout.
            String s = getString("LAST_UPDATE_CHECK_TIME", "19000101T120000");
            date.parseDate(s, "yyyyMMddHHmmss");
        }
        catch (Exception ex)
        {
            // Any exception while reading or parsing gives the caller 1 January 1900 00:00:00, the
            // same moment resetLastUpdateCheckTime stores, so a failed read looks like a reset.
            date.setDateTime(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        return date;
    }

    public void resetLastKnownVersion()
    {
        putInt("LAST_KNOWN_VERSION", 0);
    }

    public void resetLastUpdateCheckTime()
    {
        CalendarDate date = new CalendarDate();
        date.setDateTime(1900, Calendar.JANUARY, 1, 0, 0, 0);
        putString("LAST_UPDATE_CHECK_TIME", date.formatDate("yyyyMMddHHmmss"));
    }

    public void saveLastKnownVersion()
    {
        // Stores host.getVersionCode(). getLastKnownVersion returns it, or 0 if nothing was saved or
        // after a reset.
        putInt("LAST_KNOWN_VERSION", host.getVersionCode());
    }

    public void saveLastUpdateCheckTime()
    {
        // The pattern has to stay identical to the one getLastUpdateCheckTime parses, or later
        // reads could land in its 1900 fallback.
        putString("LAST_UPDATE_CHECK_TIME", new CalendarDate().formatDate("yyyyMMddHHmmss"));
    }
}
