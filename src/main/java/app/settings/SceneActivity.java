package app.settings;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;

import app.wallpaper.RefreshingView;
import app.wallpaper.ScaleHost;

/**
 * Hosts a full-screen scene view. Subclasses supply the config and the renderer.
 */
public abstract class SceneActivity
    extends Activity
{
    /**
     * Creates new instance of configuration.
     */
    protected abstract SettingsConfig createConfig();

    /**
     * Creates new instance of scene renderer.
     */
    protected abstract SceneRenderer createRenderer(ScaleHost scene);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new SceneView(this));
    }

    protected class SceneView
        extends RefreshingView
    {
        protected SceneRenderer renderer;
        protected boolean paused = false;

        protected SceneView(Activity game)
        {
            super(game);
            // Every value comes from a separate createConfig() call, so it must return the same
            // dimensions and timing each time.
            configure(createConfig().getWidth(), createConfig().getHeight(), createConfig().getScene(), createConfig().getTimeMillis());
            prepare();
            // The renderer is created last so it gets a configured, prepared view.
            renderer = createRenderer(this);
        }

        @Override
        public void updateLayout()
        {
            renderer.update();
        }

        @Override
        public void draw(Canvas canvas)
        {
            renderer.draw(canvas);
        }

        @Override
        public void handleTouch(MotionEvent event)
        {
            // The renderer sees every touch, including the pausing tap. For example, a height of
            // 1200 makes y < 200 the toggle zone, using integer division.
            renderer.handleTouch(event);

            // a tap released in the top sixth of the scene toggles pausing
            if(event.getAction() == MotionEvent.ACTION_UP && event.getY() < createConfig().getHeight() / 6)
                paused ^= true;
        }

        @Override
        public void refresh()
        {
            // Pausing only skips renderer.initialize() in refresh.
            if(paused)
                return;

            renderer.initialize();
        }
    }
}
