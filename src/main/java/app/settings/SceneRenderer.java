package app.settings;

import android.graphics.Canvas;
import android.view.MotionEvent;

import app.wallpaper.ScaleHost;

/**
 * Provides rendering background of the scene.
 */
public abstract class SceneRenderer
{
    /**
     * Gets parent view.
     */
    protected ScaleHost scene;

    /**
     * Creates new instance of renderer.
     */
    public SceneRenderer(ScaleHost scene)
    {
        // The renderer is created only after the host view has been configured and prepared, so
        // the host is ready when it arrives here.
        this.scene = scene;
    }

    /**
     * Initializes the renderer.
     */
    public abstract void initialize();

    /**
     * Draws scene to the <see cref="Canvas"/>.
     */
    public abstract void draw(Canvas canvas);

    /**
     * Handles touch events.
     */
    public abstract void handleTouch(MotionEvent motionEvent);

    /**
     * Updates the scene.
     */
    public abstract void update();
}
