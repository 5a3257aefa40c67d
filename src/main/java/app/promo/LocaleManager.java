/*
 * Process-wide singleton that switches the app locale by setting the JVM default and pushing a new
 * Configuration into the stored context's resources.
 */
package app.promo;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleManager {
    /**
     * The first context passed is kept; context arguments to later getInstance calls are ignored.
     */
    private static LocaleManager instance;
    private Context context;

    private LocaleManager(Context context) {
        this.context = context;
    }

    public static LocaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocaleManager(context);
        }
        return instance;
    }

    public void setLocale(Locale locale) {
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
