package app.wallpaper;

import android.content.Context;
import android.view.View;

/**
 * Base for size updates; subclasses decide how a size change is applied through resize.
 */
abstract class LayoutBase extends ScreenMetrics
	implements ScaleContainer
{	
	LayoutBase(ScaleContainer host, Context context)
	{
		super(host, context);
	}
	
	/**
	 * Sets this surface's height by <code>screenHeight</code>, keeping
	 * the current width.
	 * @param screenHeight final surface height
	 * @throws IllegalArgumentException if screen width or height is less than 1
	 */
	public void setScreenHeight(int screenHeight)
	{
		// Uses the stored width, so it throws if the width is still 0.
		applyScreenSize(screenWidth, screenHeight);
	}
	
	/**
	 * Sets this surface's width by <code>screenWidth</code>, keeping
	 * the current height.
	 * @param screenWidth final surface width
	 * @throws IllegalArgumentException if screen width or height is less than 1
	 */
	public void setScreenWidth(int screenWidth)
	{
		applyScreenSize(screenWidth, screenHeight);
	}
	
	/**
	 * Sets this surface's width and height to the specified values and
	 * resizes it if they differ from the current ones.
	 * @param screenWidth screen width
	 * @param screenHeight screen height
	 * @throws IllegalArgumentException if screen width or height is less than 1
	 */
	public void applyScreenSize(int screenWidth, int screenHeight)
	{
		// check for valid screen dimensions
		if (screenWidth <= 0 || screenHeight <= 0)
			throw new IllegalArgumentException("Screen width & height must be > 0");
		
		// update size and call event handler
		if (this.screenWidth != screenWidth || this.screenHeight != screenHeight)
		{
			resize(screenWidth, screenHeight);
		}
	}
	
	abstract void resize(int width, int height);
	
	public View getView()
	{
		// The host must be a View; any other host raises ClassCastException.
		return (View) host;
	}
}
