/*
 * Animates the wallpaper scene: a background fitted to the screen, a figure sprite anchored
 * bottom-right with a blink overlay and an optional headset, and one weather layer picked by
 * currentLevel (3 rain, 4 rain with a lightning flash, 5 snow, 6 fog). init builds the background,
 * then the weather, then the headset, because the overlays sit relative to the figure. updateViews
 * moves particles, slides the figure and advances the blink, and draw paints the layers back to
 * front. A level change rebuilds only the weather.
 */
package com.pelralix.jesus;

import android.content.pm.ActivityInfo;
import android.graphics.Canvas;

import app.settings2.WeatherWallpaperEngine;
import sprite.BitmapSprite;
import sprite.Sprite;
import app.wallpaper.ScaleHost;
import app.wallpaper.ScaleMode;

public class JesusEngine extends WeatherWallpaperEngine {

    private BitmapSprite background, jesus, jesusBlink;
    private BitmapSprite headset;
    /**
     * Rain and snow positions by particle index; the arrays are replaced whenever the weather
     * layer is rebuilt.
     */
    private float[] rainX, rainY, snowX, snowY;
    private BitmapSprite rain, snow, fog;
    private float fogX;
    /**
     * fadeAlpha is the lightning flash opacity, 0 to 255.
     */
    private int blinkFrame, fadeAlpha;
    private JesusSettings config;

    public JesusEngine(ScaleHost host) {
        super(host);
        config = JesusSettings.getInstance(context);
    }

    @Override
    protected AppConfig createScene() {
        return new AppConfig(host.getContext());
    }

    @Override
    public void init() {
        initBackground();
        initWeather();
        initHeadset();
    }

    private void initHeadset() {
        // On the first call headset is still null and the recycle call fails quietly; later calls
        // free the old bitmap first.
        recycleHeadset();
        headset = null;
        headset = new BitmapSprite(host, R.drawable.headset);
        headset.fitToAnchor(ScaleMode.DOWN);
        // Placed from the figure's position, so initBackground must run first, as init does.
        headset.setPosition(
                jesus.getX() + host.scaleUniform(283.2f),
                jesus.getY() + host.scaleUniform(11.35f));
    }

    private void initBackground() {
        recycleBackground();

        background = null;
        jesus = null;
        jesusBlink = null;
        background = new BitmapSprite(host, R.drawable.background);
        jesus = new BitmapSprite(host, R.drawable.jesus);
        jesusBlink = new BitmapSprite(host, R.drawable.jesus_blink);

        // fit the background to the screen height or width depending on orientation
        if (device.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || device.getScreenOrientation() == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            background.setHeight(host.getScreenHeight(), true);
        } else {
            background.setWidth(host.getScreenWidth(), true);
        }

        jesus.fitToAnchor(ScaleMode.DOWN);
        jesusBlink.fitToAnchor(ScaleMode.DOWN);
        background.centerOnScreen();
        jesus.alignRight();
        jesus.alignBottom();
        // Figure, blink overlay and headset move by the same step in scrollScene, so these offsets
        // hold.
        jesusBlink.setPosition(
                jesus.getX() + host.scaleUniform(220.2f),
                jesus.getY() + host.scaleUniform(147.4f));
    }

    private void initWeather() {
        recycleWeather();

        rain = null;
        snow = null;
        fog = null;
        // Levels outside 3 to 6 leave all three null and draw no weather.
        switch (currentLevel) {
            case 3:
            case 4:
                rain = new BitmapSprite(host, R.drawable.rain);
                rain.fitToAnchor(ScaleMode.DOWN);
                break;
            case 5:
                snow = new BitmapSprite(host, R.drawable.snow);
                snow.fitToAnchor(ScaleMode.DOWN);
                break;
            case 6:
                fog = new BitmapSprite(host, R.drawable.fog);
                fog.fitToAnchor(ScaleMode.UP);
                break;
        }
        // Runs after the sprite exists because snow positions use the flake width.
        resetWeatherPosition();
    }

    @Override
    public void draw(Canvas canvas) {
        background.draw(canvas);
        // Any exception here rebuilds every sprite through init instead of propagating.
        try {
            if (currentLevel == 4) {
                // The flash covers the background but not the figure drawn after it.
                canvas.drawARGB(fadeAlpha, 255, 255, 255);
            }
            jesus.draw(canvas);
            if (lowBattery) {
                jesusBlink.drawRelative(canvas);
            } else {
                jesusBlink.draw(canvas);
            }
            if (listeningMusic) {
                headset.draw(canvas);
            }
            Sprite currSprite = null;
            switch (currentLevel) {
                case 3:
                case 4:
                    currSprite = rain;
                    // One sprite is moved and redrawn per drop, so default settings give 700 draws
                    // a frame.
                    for (int i = 0; i < config.rainDropCount; ++i) {
                        currSprite.setPosition(rainX[i], rainY[i]);
                        currSprite.draw(canvas);
                    }
                    break;
                case 5:
                    currSprite = snow;
                    for (int i = 0; i < config.snowFlakeCount; ++i) {
                        currSprite.setPosition(snowX[i], snowY[i]);
                        currSprite.draw(canvas);
                    }
                    break;
                case 6:
                    canvas.drawARGB(75, 225, 225, 225);
                    currSprite = fog;
                    // Two tiles at the same x, one at half the screen height and one a fog height
                    // above it.
                    currSprite.setPosition(fogX, host.getScreenHeight() / 2);
                    currSprite.draw(canvas);
                    currSprite.setPosition(fogX, host.getScreenHeight() / 2 - fog.getHeight());
                    currSprite.draw(canvas);
                    break;
            }
        } catch (Exception e) {
            init();
        }
    }

    @Override
    protected void updateViews() {
        updateWeather();
        scrollScene();
        updateBlink();
    }

    @Override
    protected void updateExtraInfo() {
    }

    @Override
    protected void onLevelChanged(int newLevel) {
        // Only the weather layer is rebuilt; the figure keeps its scrolled position.
        initWeather();
    }

    @Override
    protected void onSceneChanged(int newScene) {
    }

    private void scrollScene() {
        float resetLeft = jesus.getRightMargin();
        float speed = 0;
        // The figure slides only while no fetch flag is set and it is still right of its stop. The
        // test comes before the move, so at x 230 with stop 200 and a scaled step of 50 it ends at
        // 180 and then stays there.
        if (!actionFetchDone && !developerFetchDone && !shareFetchDone && !rateFetchDone) {
            if (jesus.getX() > resetLeft) {
                speed = -host.scaleWidth(config.jesusScrollStep);
            }
        }
        jesus.translateX(speed);
        jesusBlink.translateX(speed);
        headset.translateX(speed);
    }

    private void moveFog() {
        fogX -= host.scaleWidth(config.fogScrollSpeed);
        // With a fog 900 wide, fogX jumps to the right screen edge once it drops below -900.
        if (fogX < -fog.getWidth()) {
            fogX = host.getScreenWidth();
        }
    }

    private void updateBlink() {
        ++blinkFrame;
        // The overlay shows only at counts 0 and 1, so it is visible for 2 of every 101 updates.
        if (blinkFrame > 100) blinkFrame = 0;
        if (blinkFrame < 2) {
            jesusBlink.setVisible(true);
        } else {
            jesusBlink.setVisible(false);
        }
    }

    private void updateRain() {
        if (!rain.isVisible()) return;
        try {
            for (int i = 0; i < config.rainDropCount; ++i) {
                rainX[i] -= host.scaleWidth(config.sceneScrollSpeed);
                rainY[i] += host.scaleHeight(config.rainFallSpeed);
                // Fallen drops respawn above the screen at an x from minus one to plus two screen
                // widths, -720 to 1440 on a 720-wide screen, so the leftward drift carries them
                // in.
                if (rainY[i] > host.getScreenHeight()) {
                    rainX[i] = (float) Math.random() * (host.getScreenWidth() * 3) - host.getScreenWidth();
                    rainY[i] = (float) Math.random() * host.getScreenHeight() - host.getScreenHeight();
                }
            }
        } catch (Exception e) {
            // rebuild the drops if updating them fails
            initRainDrops();
        }
    }

    private void updateSnow() {
        if (!snow.isVisible()) return;
        try {
            for (int i = 0; i < config.snowFlakeCount; ++i) {
                snowY[i] += host.scaleHeight(config.snowFallSpeed);
                // Unscaled one-pixel jitter, left or right with equal chance.
                if ((int) (Math.random() * 2) == 0) {
                    snowX[i] += 1;
                } else {
                    snowX[i] -= 1;
                }
                if (snowY[i] > host.getScreenHeight()) {
                    // Restarts just above the top at an x that keeps the whole flake on screen.
                    snowX[i] = (float) Math.random() * (host.getScreenWidth() - snow.getWidth());
                    snowY[i] = -snow.getHeight();
                }
            }
        } catch (Exception e) {
            // rebuild the flakes if updating them fails
            initSnowFlakes();
        }
    }

    private void updateLightning() {
        // From 255 with step 25 the flash reaches 5 after ten updates and is clamped to 0 on the
        // eleventh. Only then can a new flash start, with a 1-in-100 chance per update.
        fadeAlpha -= config.fadeStep;
        if (fadeAlpha < 0) fadeAlpha = 0;
        if (fadeAlpha == 0) {
            if ((int) (Math.random() * 100) == 0) fadeAlpha = 255;
        }
    }

    private void updateWeather() {
        switch (currentLevel) {
            case 3:
                updateRain();
                break;
            case 4:
                updateRain();
                updateLightning();
                break;
            case 5:
                updateSnow();
                break;
            case 6:
                moveFog();
                break;
        }
    }

    private void initRainDrops() {
        // Starting ranges match the respawn ranges in updateRain.
        rainX = new float[config.rainDropCount];
        rainY = new float[config.rainDropCount];
        for (int i = 0; i < config.rainDropCount; ++i) {
            rainX[i] = (float) Math.random() * (host.getScreenWidth() * 3) - host.getScreenWidth();
            rainY[i] = (float) Math.random() * host.getScreenHeight() - host.getScreenHeight();
        }
    }

    private void initSnowFlakes() {
        snowX = new float[config.snowFlakeCount];
        snowY = new float[config.snowFlakeCount];
        for (int i = 0; i < config.snowFlakeCount; ++i) {
            // Flakes start scattered up to a screen height above the top, while respawns all
            // restart just above it.
            snowX[i] = (float) Math.random() * (host.getScreenWidth() - snow.getWidth());
            snowY[i] = (float) Math.random() * host.getScreenHeight() - host.getScreenHeight();
        }
    }

    private void resetWeatherPosition() {
        switch (currentLevel) {
            case 3:
            case 4:
                initRainDrops();
                break;
            case 5:
                initSnowFlakes();
                break;
            case 6:
                fogX = (float) Math.random() * host.getScreenWidth();
                break;
        }
    }

    private void recycleHeadset() {
        try {
            headset.recycle();
        } catch (Exception e) {
        }
    }

    private void recycleBackground() {
        try {
            background.recycle();
            jesus.recycle();
            jesusBlink.recycle();
        } catch (Exception e) {
        }
    }

    private void recycleWeather() {
        // Separate try blocks let each null layer fail alone; initWeather builds at most one of
        // the three.
        try {
            rain.recycle();
        } catch (Exception e) {
        }
        try {
            snow.recycle();
        } catch (Exception e) {
        }
        try {
            fog.recycle();
        } catch (Exception e) {
        }
    }

}
