/*
 * Handler task whose run calls engine.redraw, which reposts it while visible.
 */
package app.wallpaper;

class RedrawRunnable implements Runnable
{
	final LiveWallpaper.Engine engine;
	
	RedrawRunnable(LiveWallpaper.Engine engine)
	{
		this.engine = engine;
	}

	@Override
	public void run()
	{
		engine.redraw();
	}
}
