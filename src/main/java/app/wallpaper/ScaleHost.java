package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;

/**
 * This interface defines methods used when scaling a host.
 *
 */
public interface ScaleHost
{
	/**
	 * Returns this host's base height.
	 * @return base height
	 */
	int getBaseHeight();
	
	int getBaseWidth();
	
	int getScreenHeight();
	
	int getScreenWidth();
	
	/**
	 * After ScreenMetrics.setScreenSize this is screen width over base width times the density
	 * factor, or 1 when that is undefined or 0.
	 */
	float getWidthScaleFactor();
	
	float getHeightScaleFactor();
	
	/**
	 * Returns the host context if there is one.
	 */
	Context getContext();
	
	/**
	 * Returns whether the host has been assigned value by which to scale any metric.
	 * This is generally the surface's base and screen size.
	 * @return true if this host is configured, false otherwise
	 */
	boolean isConfigured();
	
	/**
	 * Applies the density and width scale factors to the specified size. The <code>width</code>
	 * is considered a width value, and the method returns a width scaled to the current
	 * screen size.
	 * @return final scaled value
	 */
	float scaleWidth(float width);
	
	/**
	 * Applies the density and height scale factors to the specified size. The <code>height</code>
	 * is considered a height value, and the method returns a height scaled to the current
	 * screen size.
	 * @return final scaled value
	 */
	float scaleHeight(float height);
	
	/**
	 * Applies a height and width scale factor to the specified size. The <code>size</code>
	 * value is considered to be a metric whose unidimensional scale ratio is applied.
	 * @param size value to scale
	 * @return uniformly scaled value
	 */
	float scaleUniform(float size);
	
	/**
	 * Applies the height and width scale factors of this host using one of the following
	 * calculation methods.
	 * <p>
	 * <ul> 
	 * <li><code>ScaleMode.UP</code> - returns a width and height corresponding to the higher of both values
	 * between this host's width and height scale factors, so the relative width-to-height ratio
	 * does not change.</li>
	 * <li><code>ScaleMode.DOWN</code> - returns a width and height corresponding to the lower of both values
	 * between this host's width and height scale factors, so the relative width-to-height ratio
	 * does not change.</li>
	 * <li><code>ScaleMode.NO_CHANGE</code> - returns a width and height scale factor of 1.</li>
	 * <li><code>ScaleMode.NO_PROPORTION</code> - returns this host's width and height scale factors
	 * with no proportion applied.</li>
	 * <li><code>ScaleMode.WIDTH</code> - returns a width and height normalized as the width scale factor.</li>
	 * <li><code>ScaleMode.HEIGHT</code> - returns a width and height normalized as the height scale factor.</li>
	 * </ul>
	 * @param mode scaling mode
	 * @return an array containing the width and height scale factors used to resize a view
	 */
	float[] computeScaleFactors(ScaleMode mode);
	
	/**
	 * Updates the layout according to a new set of layout parameters.
	 */
	void updateLayout();
	
	/**
	 * Draws the contents of this host.
	 */
	void drawContent(Canvas canvas);
}
