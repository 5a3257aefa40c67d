package app.settings;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.wallpaper.ScaleHost;

/**
 * Provides rendering background of the scene.
 */
public abstract class WallpaperController
{
    /**
     * Gets parent view.
     */
    protected ScaleHost host;

    /**
     * Creates new instance of renderer.
     */
    public WallpaperController(ScaleHost host)
    {
        // The renderer is created only after the host view has been configured and prepared, so
        // the host is ready when it arrives here.
        this.host = host;
    }

    /**
     * Initializes the renderer.
     */
    public abstract void init();

    /**
     * Draws scene to the <see cref="Canvas"/>.
     */
    public abstract void draw(Canvas canvas);

    /**
     * Handles touch events.
     */
    public abstract void onTouch(MotionEvent motionEvent);

    /**
     * Updates the scene.
     */
    public abstract void update();

    /**
     * Releases the scene when its host goes away; nothing to release by default.
     */
    public void onDestroy()
    {
    }
}
