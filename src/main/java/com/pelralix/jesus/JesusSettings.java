package com.pelralix.jesus;

import android.content.Context;

import app.settings2.SettingsBase;

/**
 * Process-wide singleton holding fixed tuning values for the engine.
 */
public class JesusSettings extends SettingsBase {

    private static JesusSettings instance;

    public final int rainDropCount;
    public final int snowFlakeCount;
    public final float sceneScrollSpeed;
    public final float rainFallSpeed;
    public final float snowFallSpeed;
    public final int fadeStep;
    public final float fogScrollSpeed;
    public final int maxSnowCount;
    public final float jesusScrollStep;

    /**
     * Lazy creation is unsynchronised; the first caller's context is kept for every later call.
     */
    public static JesusSettings getInstance(Context context) {
        if (instance == null) {
            instance = new JesusSettings(context);
        }
        return instance;
    }

    private JesusSettings(Context context) {
        super(context);

        rainDropCount = 700; // number of drops in the rain weather scene
        snowFlakeCount = 100; // number of flakes in the snow weather scene
        // Rain drifts left at 10 and falls at 80 per update, both scaled to the screen, giving
        // slanted streaks.
        sceneScrollSpeed = 10; // horizontal drift step of rain drops
        rainFallSpeed = 80; // fall step of rain drops
        snowFallSpeed = 10; // fall step of snow flakes
        fadeStep = 25; // fade step of the lightning flash in weather level 4
        fogScrollSpeed = 3; // fog scroll step
        // maxSnowCount matches snowFlakeCount; the engine loops to snowFlakeCount.
        maxSnowCount = 100;
        // Horizontal step of the figure slide per update, scaled by screen width.
        jesusScrollStep = 50;
    }

}
