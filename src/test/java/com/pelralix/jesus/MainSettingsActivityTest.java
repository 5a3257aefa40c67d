/*
 * Builds MainSettingsActivity with Robolectric, reads the preference titles from its list adapter,
 * and clicks buttons through their click listeners, reading the intent each one starts. The second
 * test registers this wallpaper as the current one before the screen is built.
 */
package com.pelralix.jesus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.preference.Preference;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.settings.ResourceIds;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/** MainSettingsActivity: the main screen, its goto buttons and set-wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class MainSettingsActivityTest {
    @Before
    public void setUp() {
        StandIn.newProcess();
    }

    /**
     * Titles come in adapter order; String.valueOf turns a missing title into "null" instead of
     * throwing.
     */
    private static List<String> titles(MainSettingsActivity activity) {
        ListAdapter adapter = ((ListView) activity.findViewById(android.R.id.list)).getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++)
            titles.add(String.valueOf(((Preference) adapter.getItem(i)).getTitle()));
        return titles;
    }

    /**
     * Asserts the listener reports the click as handled, then returns the next started intent, or
     * null if none was started.
     */
    private static Intent click(MainSettingsActivity activity, int keyId) {
        Preference button = activity.findPreference(activity.getString(keyId));
        assertTrue(button.getOnPreferenceClickListener().onPreferenceClick(button));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void mainScreenListsTheEnabledSectionsAndOpensTheirScreens() {
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        // AppConfig disables the time, extra and developer sections
        assertEquals(List.of("Settings", "Weather", "Live action", "More", "Set wallpaper"), titles(activity));
        // the banner from AdRotation sits under the list
        ViewGroup layout = (ViewGroup) activity.findViewById(android.R.id.list).getParent();
        // Index 1 is the view right after the list in its parent.
        assertTrue(layout.getChildAt(1) instanceof AdView);
        // and leaves the list room to show its rows
        assertTrue(((ListView) activity.findViewById(android.R.id.list)).getChildCount() > 0);

        // The screen id travels under the package name plus ".subSettingsId": 2 is weather, 3 is
        // action, and 99 is more.
        String key = activity.getPackageName() + ".subSettingsId";
        Intent weather = click(activity, ResourceIds.key_button_goto_weather);
        assertEquals(SubSettingsActivity.class.getName(), weather.getComponent().getClassName());
        assertEquals(2, weather.getIntExtra(key, -1));
        assertEquals(3, click(activity, ResourceIds.key_button_goto_action).getIntExtra(key, -1));
        assertEquals(99, click(activity, ResourceIds.key_button_goto_more).getIntExtra(key, -1));

        Intent chooser = click(activity, ResourceIds.key_button_set_wallpaper);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser carries this app's Wallpaper service as the live wallpaper to preselect.
        assertEquals(new ComponentName(activity, Wallpaper.class), chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void setWallpaperButtonIsGoneWhileThisWallpaperIsActive() {
        // The permission lets setWallpaperComponent succeed, which makes Wallpaper the active one
        // before the screen is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(RuntimeEnvironment.getApplication()).setWallpaperComponent(new ComponentName(RuntimeEnvironment.getApplication(), Wallpaper.class));
        MainSettingsActivity activity = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        assertFalse(titles(activity).contains("Set wallpaper"));
    }
}
