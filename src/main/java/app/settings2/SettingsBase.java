/*
 * Loads the weather wallpaper's stored preferences into public fields, then rewrites any option
 * whose runtime permission has not been granted. loadSettings parses each value, falling back to a
 * string resource default, and finishes with fixInvalidSettings, which changes both the field and
 * the stored value. The static permission groups are shared with the settings screen, which uses
 * them for its permission requests. The static dev flags are toggled by that screen's developer
 * buttons.
 */
package app.settings2;

import android.Manifest;
import android.content.Context;
import app.promo.PermissionHelper;
import app.settings.ResourceIds;
import app.settings.SettingsLoaderBase;

public abstract class SettingsBase extends SettingsLoaderBase
{
	/**
	 * Permission groups passed as arrays to PermissionHelper. Each group backs one
	 * has...Permission check here and one request code on the settings screen.
	 */
	protected static final String[] locationPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };
	protected static final String[] callPermissions = { Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS };
	protected static final String[] smsPermissions = { Manifest.permission.READ_SMS };
	protected static final String[] gmailPermissions = { Manifest.permission.GET_ACCOUNTS, "com.google.android.gm.permission.READ_CONTENT_PROVIDER" };
	protected static final String[] k9Permissions = { "com.fsck.k9.permission.READ_MESSAGES" };
	
	/**
	 * Process-wide toggles flipped by the developer buttons. They start false and are never
	 * written to preferences by this class.
	 */
	public static boolean devLowBatteryEnabled = false;
	public static boolean devListenMusicEnabled = false;
	public static boolean devMissedCallEnabled = false;
	public static boolean devUnreadSmsEnabled = false;
	public static boolean devUnreadGmailEnabled = false;
	public static boolean devUnreadK9Enabled = false;
	
	public int timeMode;
	public int dayStart;
	public int nightStart;
	public int weatherMode;
	public int refreshAction;
	public int lowBatteryPercentage;
	public boolean listenMusic;
	public boolean missedCall;
	public boolean unreadSms;
	public boolean unreadGmail;
	public boolean unreadK9;
	
	/**
	 * Constants that are not read from preferences; loadSettings leaves them unchanged.
	 */
	public final int timeoutMillis = 8000;
	public final int refreshMinutes = 30;
	
	protected PermissionHelper permissionHelper;
	
    /**
     * The permission helper is built from the same context here, so the checks in
     * fixInvalidSettings can run as soon as loadSettings is called.
     */
    protected SettingsBase(Context context) { super(context); permissionHelper = new PermissionHelper(context); }
    
	@Override
	public void loadSettings()
	{
		// Numeric options are stored as strings and parsed here. A stored value that is not an
		// integer makes parseInt throw NumberFormatException out of loadSettings.
		timeMode = Integer.parseInt(getString(getContext().getString(ResourceIds.key_time), getContext().getString(ResourceIds.default_time)));
		dayStart = Integer.parseInt(getString(getContext().getString(ResourceIds.key_day_start), getContext().getString(ResourceIds.default_day_start)));
		nightStart = Integer.parseInt(getString(getContext().getString(ResourceIds.key_night_start), getContext().getString(ResourceIds.default_night_start)));
		weatherMode = Integer.parseInt(getString(getContext().getString(ResourceIds.key_weather), getContext().getString(ResourceIds.default_weather)));
		refreshAction = Integer.parseInt(getString(getContext().getString(ResourceIds.key_action_refresh), getContext().getString(ResourceIds.default_action_refresh)));
		lowBatteryPercentage = Integer.parseInt(getString(getContext().getString(ResourceIds.key_low_battery_percentage), getContext().getString(ResourceIds.default_low_battery_percentage)));
		// Boolean defaults come from string resources, so any resource text other than "true"
		// (ignoring case) gives false.
		listenMusic = getBoolean(getContext().getString(ResourceIds.key_listen_music), Boolean.parseBoolean(getContext().getString(ResourceIds.default_listen_music)));
		missedCall = getBoolean(getContext().getString(ResourceIds.key_missed_call), Boolean.parseBoolean(getContext().getString(ResourceIds.default_missed_call)));
		unreadSms = getBoolean(getContext().getString(ResourceIds.key_unread_sms), Boolean.parseBoolean(getContext().getString(ResourceIds.default_unread_sms)));
		unreadGmail = getBoolean(getContext().getString(ResourceIds.key_unread_gmail), Boolean.parseBoolean(getContext().getString(ResourceIds.default_unread_gmail)));
		unreadK9 = getBoolean(getContext().getString(ResourceIds.key_unread_k9mail), Boolean.parseBoolean(getContext().getString(ResourceIds.default_unread_k9mail)));
		
		// Runs after every field is loaded, so it sees the stored values and can overwrite them
		// before callers read the fields.
		fixInvalidSettings();
	}
	
	protected boolean hasLocationPermission() { return permissionHelper.hasPermissions(locationPermissions); }
	
	protected boolean hasCallPermission() { return permissionHelper.hasPermissions(callPermissions); }
	
	protected boolean hasGmailPermission() { return permissionHelper.hasPermissions(gmailPermissions); }
	
	protected boolean hasK9Permission() { return permissionHelper.hasPermissions(k9Permissions); }
	
	protected boolean hasSmsPermission() { return permissionHelper.hasPermissions(smsPermissions); }
	
	/**
	 * Each option that needs a missing permission is turned off, both in its field and in the
	 * store. Options already off are left alone, so nothing is written for them.
	 */
	protected void fixInvalidSettings()
	{
		if (!hasLocationPermission())
		{
			// Only weather mode 0 is tied to location. For example, a stored mode 0 without
			// location access becomes mode 2 and is saved as the string "2"; any other mode passes
			// through unchanged.
			if (weatherMode == 0)
			{
				weatherMode = 2;
				putString(getContext().getString(ResourceIds.key_weather), "" + weatherMode);
			}
		}
		
		if (!hasCallPermission())
		{
			// The flag is cleared and saved together, so the next loadSettings reads false even if
			// the permission is still refused.
			if (missedCall) { missedCall = false; putBoolean(getContext().getString(ResourceIds.key_missed_call), missedCall); }
		}
		
		if (!hasSmsPermission())
		{
			if (unreadSms) { unreadSms = false; putBoolean(getContext().getString(ResourceIds.key_unread_sms), unreadSms); }
		}
		
		if (!hasGmailPermission())
		{
			if (unreadGmail) { unreadGmail = false; putBoolean(getContext().getString(ResourceIds.key_unread_gmail), unreadGmail); }
		}
		
		if (!hasK9Permission())
		{
			if (unreadK9) { unreadK9 = false; putBoolean(getContext().getString(ResourceIds.key_unread_k9mail), unreadK9); }
		}
	}
}
