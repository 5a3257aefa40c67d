package app.wallpaper;

import android.content.Context;
import android.view.View;

import app.util.RepeatingTimer;

/**
 * The refresh timer exists only after configure, so configure must run before the view is sized or
 * shown.
 */
public abstract class RefreshingView extends ScalableView
{
	long refreshInterval;
	RepeatingTimer refreshTask;
	
	protected RefreshingView(Context context)
	{
		super(context);
	}
	
	/**
	 * Configures the view to use the specified base dimensions (scale factor)
	 * and refresh interval.
	 * @param width base width
	 * @param height base height
	 * @param baseDensity base pixel density
	 * @param refreshInterval refresh interval in milliseconds
	 */
	public void configure(int width, int height, Density baseDensity, long refreshInterval)
	{
		super.setBaseSize(width, height, baseDensity);
		this.refreshInterval = refreshInterval;
		// A second configure keeps the existing timer, which takes up the new interval after its next
		// tick, so only one timer ever runs.
		if (refreshTask == null)
			this.refreshTask = new RefreshTask(this, refreshInterval);
	}
	
	/**
	 * Called to refresh the content at a specified interval.
	 */
	public abstract void refresh();
	
	/**
	 * Returns the refresh interval in milliseconds.
	 * @return refresh interval in milliseconds
	 */
	public long getRefreshInterval()
	{
		return refreshInterval;
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int ow, int oh)
	{
		super.onSizeChanged(w, h, ow, oh);
		// Throws NullPointerException if configure was never called, since refreshTask is still
		// null.
		refreshTask.start();
	}
	
	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		// Pauses the timer while the window is hidden and resumes it when shown; this path also
		// needs configure first.
		if (visibility == View.VISIBLE)
			refreshTask.start();
		else
			refreshTask.stop();
	}
	
	/**
	 * Sets the refresh interval to the specified value in milliseconds.
	 * @param interval refresh interval in milliseconds
	 */
	public void setRefreshInterval(long interval)
	{
		// Does not restart the timer; the new interval is applied after the next tick.
		this.refreshInterval = interval;
	}
}
