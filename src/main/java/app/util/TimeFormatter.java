package app.util;

import android.content.Context;
import android.text.format.DateUtils;

import java.util.Locale;

import app.settings.ResourceIds;

/**
 * Text helpers for the weather dialog.
 */
public final class TimeFormatter {
    /** Units from the smallest up: "S" seconds, "M" minutes, "H" hours, "D" days. */
    private static final String[] UNITS = { "S", "M", "H", "D" };
    private static final String[] NAMES = { "seconds", "minutes", "hours", "days" };
    /**
     * Shares its order with UNITS and NAMES, so one index selects the matching entry in all three.
     */
    private static final long[] MILLIS = { DateUtils.SECOND_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS, DateUtils.HOUR_IN_MILLIS, DateUtils.DAY_IN_MILLIS };

    private TimeFormatter() {
    }

    /**
     * Writes an elapsed time in the largest unit from smallestUnit to largestUnit that it fills,
     * for example "5 minutes ago"; less than one smallest unit is "just now".
     */
    public static String formatElapsed(Context context, long elapsedMillis, String smallestUnit, String largestUnit) {
        int low = indexOf(smallestUnit);
        int unit = indexOf(largestUnit);
        // Steps down while the time is shorter than the unit, never below smallestUnit. From "S"
        // to "D", 300000 ms stops at M with count 5.
        while (unit > low && elapsedMillis < MILLIS[unit])
            unit--;
        long count = elapsedMillis / MILLIS[unit];
        // Reached when the time is under one smallest unit, negative times included.
        if (count < 1)
            return context.getString(ResourceIds.just_now);
        return count + " " + NAMES[unit] + " " + context.getString(ResourceIds.ago);
    }

    private static int indexOf(String unit) {
        for (int i = 0; i < UNITS.length; i++)
            if (UNITS[i].equalsIgnoreCase(unit))
                return i;
        // A unit other than S, M, H or D is a caller error, not a fallback.
        throw new IllegalArgumentException("Unknown time unit: " + unit);
    }

    /**
     * Capitalises the first letter of each word and lowers the rest: "light rain" gives
     * "Light Rain".
     */
    public static String toTitleCase(String text) {
        StringBuilder result = new StringBuilder(text.length());
        boolean wordStart = true;
        // Locale.ROOT makes the lowering independent of the device locale. Only whitespace starts
        // a new word; hyphens do not.
        for (char c : text.toLowerCase(Locale.ROOT).toCharArray()) {
            result.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return result.toString();
    }
}
