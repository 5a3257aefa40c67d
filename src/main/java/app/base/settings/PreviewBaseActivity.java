/*
 * Shows a live preview of a wallpaper scene. The activity's only content is a SceneView, which
 * takes its size, density and refresh interval from the subclass's SettingsScene. SceneView passes
 * layout, drawing, touch and refresh calls on to a WallpaperController that the subclass builds.
 */
package app.base.settings;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.MotionEvent;

import app.settings.SettingsScene;
import app.settings.WallpaperController;
import app.wallpaper.RefreshingView;
import app.wallpaper.ScaleHost;

public abstract class PreviewBaseActivity
    extends Activity
{
    /**
     * Creates new instance of configuration.
     */
    protected abstract SettingsScene createConfig();

    /**
     * Creates new instance of scene renderer.
     */
    protected abstract WallpaperController createController(ScaleHost host);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new SceneView(this));
    }

    protected class SceneView
        extends RefreshingView
    {
        protected WallpaperController renderer;
        protected boolean paused = false;

        protected SceneView(Activity activity)
        {
            super(activity);
            // Each value comes from its own createConfig() call, and configure runs before the
            // controller exists, so the controller is built against an already-sized view.
            configure(createConfig().getScreenWidth(), createConfig().getScreenHeight(), createConfig().getDensity(), createConfig().getRefreshInterval());
            enableFullscreen();
            // Passing this compiles only because SceneView is a ScaleHost, so the controller's
            // host is this same view.
            renderer = createController(this);
        }

        @Override
        public void updateLayout()
        {
            renderer.init();
        }

        @Override
        public void drawContent(Canvas canvas)
        {
            renderer.draw(canvas);
        }

        @Override
        public void handleTouch(MotionEvent event)
        {
            // Touches reach the renderer before the pause check, so they are delivered even while
            // paused.
            renderer.onTouch(event);

            // a tap released in the top sixth of the scene toggles pausing
            if(event.getAction() == MotionEvent.ACTION_UP && event.getY() < createConfig().getScreenHeight() / 6)
                paused ^= true;
        }

        @Override
        public void refresh()
        {
            // Pausing only skips renderer.update() in refresh.
            if(paused)
                return;

            renderer.update();
        }
    }
}
