/*
 * Builds the sub-pages of the weather wallpaper settings and keeps their controls in step with the
 * stored values and granted permissions. showScreen picks a page by screenId, loads its preference
 * resource, and replays a change event for the page's main key so dependent controls start in the
 * right state. Later changes pass through onSharedPreferenceChanged to the handler for the current
 * page. Turning on an option that needs access requests permissions with a fixed request code.
 * onRequestPermissionsResult then reloads SettingsBase, which clears options still lacking access,
 * copies the values back into the widgets and shows a short notice when access was refused.
 */
package app.settings2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import app.promo.PermissionHelper;
import app.settings.ResourceIds;
import app.settings.SettingsActivity;
import app.util.CalendarDate;
import app.util.TemperatureConverter;
import app.util.TimeFormatter;

public abstract class WeatherSettingsFragment extends SettingsActivity
{
	/**
	 * Set in showScreen after the base screen is shown and before any page loader replays a change
	 * event. The permission checks in the change handlers depend on this order.
	 */
	protected PermissionHelper permissionHelper;

	/**
	 * Handles the action page. A refresh value of -1 disables the dependent options, and any other
	 * value enables them. Each notification option that is on and lacks its permission group
	 * triggers a request with its own code, which onRequestPermissionsResult matches.
	 */
	protected void onRefreshPrefChanged(SharedPreferences prefs, String key)
	{
		// For example, a stored refresh of "-1" gives false, so the battery, music, call, SMS and
		// mail options grey out; any other number enables them.
		if (key.equals(getString(ResourceIds.key_action_refresh))) setSettingsEnabled(Integer.parseInt(prefsHelper.getString(key, getString(ResourceIds.default_action_refresh))) != -1);
        // The stored value is checked first, so a request is made only when the option is on, not
        // when it has just been cleared.
        if (key.equals(getString(ResourceIds.key_missed_call)) && prefsHelper.getBoolean(key, Boolean.parseBoolean(getString(ResourceIds.default_missed_call)))) { if (!permissionHelper.hasPermissions(SettingsBase.callPermissions)) permissionHelper.requestPermissions(28374018, SettingsBase.callPermissions); }
        if (key.equals(getString(ResourceIds.key_unread_sms)) && prefsHelper.getBoolean(key, Boolean.parseBoolean(getString(ResourceIds.default_unread_sms)))) { if (!permissionHelper.hasPermissions(SettingsBase.smsPermissions)) permissionHelper.requestPermissions(28374019, SettingsBase.smsPermissions); }
        if (key.equals(getString(ResourceIds.key_unread_gmail)) && prefsHelper.getBoolean(key, Boolean.parseBoolean(getString(ResourceIds.default_unread_gmail)))) { if (!permissionHelper.hasPermissions(SettingsBase.gmailPermissions)) permissionHelper.requestPermissions(28374020, SettingsBase.gmailPermissions); }
        if (key.equals(getString(ResourceIds.key_unread_k9mail)) && prefsHelper.getBoolean(key, Boolean.parseBoolean(getString(ResourceIds.default_unread_k9mail)))) { if (!permissionHelper.hasPermissions(SettingsBase.k9Permissions)) permissionHelper.requestPermissions(28374021, SettingsBase.k9Permissions); }
	}
	
	/**
	 * Each option is looked up on its own so that a page lacking one of them skips only that line.
	 */
	protected void setSettingsEnabled(boolean enabled)
	{
		try { findPreference(getString(ResourceIds.key_low_battery_percentage)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_listen_music)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_missed_call)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_unread_sms)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_unread_gmail)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_unread_k9mail)).setEnabled(enabled); } catch (Exception e) { }
	}
	
	@Override
	protected void showDeveloperPreferences()
    {
		// Base developer preferences are set up first. Then each toggle button gets its listener
		// and a summary showing its current static flag.
		super.showDeveloperPreferences();
		
		// Setting the summary here makes it match the flag before the first click; the listener
		// keeps it updated afterwards.
		try { findPreference(getString(ResourceIds.key_button_dev_low_battery)).setOnPreferenceClickListener(new LowBatteryToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_low_battery)).setSummary("" + SettingsBase.devLowBatteryEnabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_button_dev_listen_music)).setOnPreferenceClickListener(new ListenMusicToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_listen_music)).setSummary("" + SettingsBase.devListenMusicEnabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_button_dev_missed_call)).setOnPreferenceClickListener(new MissedCallToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_missed_call)).setSummary("" + SettingsBase.devMissedCallEnabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_button_dev_unread_sms)).setOnPreferenceClickListener(new UnreadSmsToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_unread_sms)).setSummary("" + SettingsBase.devUnreadSmsEnabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_button_dev_unread_gmail)).setOnPreferenceClickListener(new UnreadGmailToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_unread_gmail)).setSummary("" + SettingsBase.devUnreadGmailEnabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_button_dev_unread_k9mail)).setOnPreferenceClickListener(new UnreadK9ToggleListener(this)); findPreference(getString(ResourceIds.key_button_dev_unread_k9mail)).setSummary("" + SettingsBase.devUnreadK9Enabled); } catch (Exception e) { }
    }
	
	protected void onUnusedPrefChanged(SharedPreferences prefs, String key) { }
	
	/**
	 * Receives the result of the weather-mode check. A page without the details button is ignored.
	 */
	protected void setWeatherButtonEnabled(boolean enabled) { try { findPreference(getString(ResourceIds.key_button_view_weather)).setEnabled(enabled); } catch (Exception e) { } }

	protected void onTimePrefChanged(SharedPreferences prefs, String key)
	{
		// Day and night start times apply only to time mode 0. For example, choosing mode 1 passes
		// false and greys out both fields.
		if (key.equals(getString(ResourceIds.key_time))) setDayNightEnabled(Integer.parseInt(prefsHelper.getString(key, getString(ResourceIds.default_time))) == 0);
	}
	
	protected void setDayNightEnabled(boolean enabled)
	{
		try { findPreference(getString(ResourceIds.key_day_start)).setEnabled(enabled); } catch (Exception e) { }
		try { findPreference(getString(ResourceIds.key_night_start)).setEnabled(enabled); } catch (Exception e) { }
	}
	
	@Override
	protected void showScreen()
	{
		super.showScreen();
		permissionHelper = new PermissionHelper(this);
		
		// screenId selects the page. An id outside 0 to 4 leaves only what the base showScreen
		// built.
		switch(screenId)
		{
			case 0: showDeveloperPreferences(); break;
			case 1: loadTimeScreen(); break;
			case 2: loadWeatherScreen(); break;
			case 3: loadActionScreen(); break;
			case 4: loadDevScreen(); break;
		}
	}
	
	/**
	 * Weather mode 0 needs location access. If mode 0 is chosen without permission, a request is
	 * made and the button state is left to onRequestPermissionsResult, which reloads this page.
	 * Otherwise the details button follows whether mode 0 is selected.
	 */
	protected void onWeatherPrefChanged(SharedPreferences prefs, String key)
	{
		if (key.equals(getString(ResourceIds.key_weather)))
		{
			boolean enabled = (Integer.parseInt(prefsHelper.getString(key, getString(ResourceIds.default_weather))) == 0);
			
			if (enabled && !permissionHelper.hasPermissions(SettingsBase.locationPermissions))
				permissionHelper.requestPermissions(28374017, SettingsBase.locationPermissions);
			else setWeatherButtonEnabled(enabled);
		}
	}

	protected void loadActionScreen()
	{
		// Clearing the current screen first keeps the new resource from being added to the
		// previous page's preferences.
		setPreferenceScreen(null);
		addPreferencesFromResource(((WeatherSettingsActivity) scene).getActionScene());
		// Replaying the refresh key runs only the enable and disable branch. The permission
		// branches react to their own keys.
		onSharedPreferenceChanged(getPreferenceScreen().getSharedPreferences(), getString(ResourceIds.key_action_refresh));
	}
	
	protected void loadDevScreen()
	{
		setPreferenceScreen(null);
		// No change event is replayed here, since onUnusedPrefChanged does nothing for this page.
		addPreferencesFromResource(((WeatherSettingsActivity) scene).getDefaultScreen());
	}

	protected void loadTimeScreen()
	{
		setPreferenceScreen(null);
		addPreferencesFromResource(((WeatherSettingsActivity) scene).getTimeScene());
		// Replays the time key so the day and night start fields reflect the saved time mode as
		// soon as the page loads.
		onSharedPreferenceChanged(getPreferenceScreen().getSharedPreferences(), getString(ResourceIds.key_time));
	}

	protected void loadWeatherScreen()
	{
		setPreferenceScreen(null);
		addPreferencesFromResource(((WeatherSettingsActivity) scene).getWeatherScene());
		// A missing button is skipped. The replay below then enables or disables the button from
		// the saved weather mode, and may request location access.
		try { findPreference(getString(ResourceIds.key_button_view_weather)).setOnPreferenceClickListener(new WeatherButtonListener(this)); } catch (Exception ex) { }
		onSharedPreferenceChanged(getPreferenceScreen().getSharedPreferences(), getString(ResourceIds.key_weather));
	}
	
	protected void showLocationDialog()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(ResourceIds.location_msg);
    	// The negative button opens location settings through LocationDialogListener. The positive
    	// button has no listener and just closes the dialog.
    	builder.setNegativeButton(ResourceIds.location_negative, new LocationDialogListener(this));
    	builder.setPositiveButton(ResourceIds.location_positive, null);
    	builder.show();
    }
	
	protected void showWallpaperDialog()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage(ResourceIds.set_wallpaper_msg);
    	// Here the negative button starts the live wallpaper setup, and the positive button only
    	// closes the dialog.
    	builder.setNegativeButton(ResourceIds.set_wallpaper_negative, new WallpaperNegativeListener(this));
    	builder.setPositiveButton(ResourceIds.set_wallpaper_positive, new NoOpDialogListener(this));
    	builder.show();
    }
	
	protected void showWeatherInfoDialog()
    {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// Details come from the engine's static fields. Without weather info, only a not-available
		// message is shown.
		if (WeatherWallpaperEngine.weatherInfo != null)
		{
			CalendarDate cal = new CalendarDate();
			
	    	String message = getString(ResourceIds.weather_country) + ": " + WeatherWallpaperEngine.weatherInfo.country + "\n";
	    	message += getString(ResourceIds.weather_city) + ": " + WeatherWallpaperEngine.weatherInfo.locality + "\n";
	    	// Temperature is treated as Celsius and converted to Fahrenheit, and both values are
	    	// cast to int, which truncates. For example, 21.7 shows as 21, and its converted 71.06
	    	// shows as 71.
	    	message += getString(ResourceIds.weather_temperature) + ": " + (int) WeatherWallpaperEngine.weatherInfo.temperature + getString(ResourceIds.weather_temp_c) + " / " + (int) TemperatureConverter.convertTemperature(WeatherWallpaperEngine.weatherInfo.temperature, "C", "F") + getString(ResourceIds.weather_temp_f) + "\n";
	    	message += getString(ResourceIds.weather_humidity) + ": " + (int) WeatherWallpaperEngine.weatherInfo.humidity + "%\n";
	    	message += getString(ResourceIds.weather_source) + ": " + WeatherWallpaperEngine.weatherInfo.appName + "\n";
	    	// The data's age is the gap between now and the engine's lastRefresh. Both are passed
	    	// through truncateMillis before subtracting, then the result is formatted by
	    	// TimeFormatter.
	    	message += getString(ResourceIds.weather_last_update) + ": " + TimeFormatter.formatElapsed(this, cal.truncateMillis() - WeatherWallpaperEngine.lastRefresh.truncateMillis(), "M", "M");
	    	builder.setMessage(message);
	    	
	    	// The condition text, converted to title case, becomes the dialog title.
	    	String title = TimeFormatter.toTitleCase(WeatherWallpaperEngine.weatherInfo.condition);
	    	builder.setTitle(title);
	    	
	    	// The weather icon, when there is one, is used as the dialog icon.
	    	if (WeatherWallpaperEngine.weatherIcon != null) builder.setIcon(new BitmapDrawable(getResources(), WeatherWallpaperEngine.weatherIcon));
		}
		else builder.setMessage(ResourceIds.weather_not_available);
		
    	// The close button is added in both branches, so the dialog can always be dismissed.
    	builder.setPositiveButton(ResourceIds.close, new CloseDialogListener(this));
		
		builder.show();
    }
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Reloading the settings runs fixInvalidSettings, so an option whose permission was
		// refused is already turned off and saved before the widgets below are refreshed.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		
		SettingsBase settings = (SettingsBase) scene.getSettings();
		settings.loadSettings();
		
		// After a location result the page is rebuilt, which replays the weather key. For example,
		// a refusal has turned mode 0 into 2, so setSettingsEnabled gets false and the replay
		// disables the details button.
		if (requestCode == 28374017) { setSettingsEnabled(settings.weatherMode == 0); loadWeatherScreen(); }
		// Widgets are refreshed from the reloaded values. Any widget absent from the current page
		// is skipped by its catch.
		try { ((ListPreference) findPreference(getString(ResourceIds.key_weather))).setValue("" + settings.weatherMode); } catch (Exception ex) { }
		try { ((CheckBoxPreference) findPreference(getString(ResourceIds.key_missed_call))).setChecked(settings.missedCall); } catch (Exception ex) { }
		try { ((CheckBoxPreference) findPreference(getString(ResourceIds.key_unread_sms))).setChecked(settings.unreadSms); } catch (Exception ex) { }
		try { ((CheckBoxPreference) findPreference(getString(ResourceIds.key_unread_gmail))).setChecked(settings.unreadGmail); } catch (Exception ex) { }
		try { ((CheckBoxPreference) findPreference(getString(ResourceIds.key_unread_k9mail))).setChecked(settings.unreadK9); } catch (Exception ex) { }
		
		// request codes are the ones passed to requestPermissions above
		switch (requestCode)
		{
			// The notice appears only when access is still missing after the reload. For example,
			// a refused location request shows the live weather message.
			case 28374017: if (!settings.hasLocationPermission()) toaster.showShort(ResourceIds.permission_live_weather); break;
	        case 28374018: if (!settings.hasCallPermission()) toaster.showShort(ResourceIds.permission_missed_call); break;
	        case 28374019: if (!settings.hasSmsPermission()) toaster.showShort(ResourceIds.permission_unread_sms); break;
	        case 28374020: if (!settings.hasGmailPermission()) toaster.showShort(ResourceIds.permission_unread_gmail); break;
	        case 28374021: if (!settings.hasK9Permission()) toaster.showShort(ResourceIds.permission_unread_k9mail); break;
		}
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	{
		// The base handler runs first. The switch then hands the key to the current page's
		// handler, and page 0 has none.
		super.onSharedPreferenceChanged(prefs, key);
		
		switch(screenId)
		{
			case 0: break;
			case 1: onTimePrefChanged(prefs, key); break;
			case 2: onWeatherPrefChanged(prefs, key); break;
			case 3: onRefreshPrefChanged(prefs, key); break;
			case 4: onUnusedPrefChanged(prefs, key); break;
		}
	}
}
