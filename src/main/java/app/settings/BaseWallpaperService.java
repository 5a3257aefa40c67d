/*
 * Connects the live-wallpaper engine to a WallpaperController that the subclass supplies.
 * onCreateEngine builds a WallpaperEngine. Its constructor sets the refresh interval and base size
 * from createConfig scenes, then stores the controller from createController. Engine callbacks for
 * layout, drawing, touch, frame ticks and destroy are each forwarded unchanged to that controller.
 */
package app.settings;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import app.wallpaper.LiveWallpaper;
import app.wallpaper.ScaleHost;

public abstract class BaseWallpaperService extends LiveWallpaper {
    protected abstract SettingsScene createConfig();

    /**
     * The engine passes itself as the host only after setBaseSize has run inside its constructor.
     */
    protected abstract WallpaperController createController(ScaleHost host);

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    protected class WallpaperEngine extends LiveWallpaper.Engine {
        protected WallpaperController controller;

        /**
         * Calls createConfig anew for each value it needs, so the subclass should return equivalent
         * scenes on every call.
         */
        protected WallpaperEngine() {
            super(createConfig().getRefreshInterval());
            setBaseSize(createConfig().getScreenWidth(), createConfig().getScreenHeight(), createConfig().getDensity());
            controller = createController(this);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            controller.onDestroy();
        }

        @Override
        public void updateLayout() {
            // The surface size is known here, so the controller builds its scene.
            controller.init();
        }

        @Override
        public void drawContent(Canvas canvas) {
            controller.draw(canvas);
        }

        @Override
        public void handleTouch(MotionEvent event) {
            controller.onTouch(event);
        }

        @Override
        public void drawFrame() {
            // A frame tick only advances controller state; painting happens separately through
            // drawContent.
            controller.update();
        }

    }
}
