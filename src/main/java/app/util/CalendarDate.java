package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A point in time in the default time zone, created at the current time.
 */
public class CalendarDate {
    private final Calendar calendar = Calendar.getInstance();

    /**
     * Month is zero-based, as in Calendar: setDateTime(1900, 0, 1, 0, 0, 0) is 1 January 1900.
     */
    public void setDateTime(int year, int month, int day, int hour, int minute, int second) {
        // clear() comes first so that milliseconds and leftover fields from the old time do not
        // carry over; set() alone would keep the milliseconds.
        calendar.clear();
        calendar.set(year, month, day, hour, minute, second);
    }

    /**
     * Throws ParseException when the text does not match the SimpleDateFormat pattern.
     */
    public void parseDate(String text, String pattern) throws ParseException {
        // Locale.US keeps month and day names English whatever the device locale. Non-lenient
        // parsing rejects dates like 31 February instead of rolling them over.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        calendar.setTime(format.parse(text));
    }

    public String formatDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(calendar.getTime());
    }

    public boolean isSameDay(CalendarDate other) {
        return calendar.get(Calendar.YEAR) == other.calendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == other.calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Hour of the day, 0 to 23.
     */
    public int getHour() {
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Milliseconds since the epoch, cut to the whole second.
     */
    public long truncateMillis() {
        long millis = calendar.getTimeInMillis();
        // floorMod, not %, so times before the epoch also round down: -1500 gives -2000.
        return millis - Math.floorMod(millis, 1000L);
    }
}
