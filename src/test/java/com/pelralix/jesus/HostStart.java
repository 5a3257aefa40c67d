package com.pelralix.jesus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.service.wallpaper.WallpaperService;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.wallpaper.LiveWallpaper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start in its host, Robolectric: opens the launcher activity and the wallpaper's
 * engine on a 720x1280 surface, and prints what each shows. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostStart {
    @Test
    public void start() throws Exception {
        MainSettingsActivity main = Robolectric.buildActivity(MainSettingsActivity.class).setup().get();
        ListView list = main.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        System.out.println("MainSettingsActivity shows:");
        for (int i = 0; i < adapter.getCount(); i++) {
            Preference preference = (Preference) adapter.getItem(i);
            System.out.println((preference instanceof PreferenceCategory ? "  [" : "    ") + preference.getTitle() + (preference instanceof PreferenceCategory ? "]" : ""));
        }

        Wallpaper service = Robolectric.setupService(Wallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onSurfaceChanged(engine.getSurfaceHolder(), 1, 720, 1280);
        Bitmap frame = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        ((LiveWallpaper.Engine) engine).drawFrame();
        ((LiveWallpaper.Engine) engine).drawContent(new Canvas(frame));
        File file = new File("target/wallpaper-frame.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper engine drew a " + frame.getWidth() + "x" + frame.getHeight() + " frame: " + file.getAbsolutePath());
    }
}
