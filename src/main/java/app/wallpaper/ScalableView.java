package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import sprite.Marker;
import sprite.Sprite;

/**
 * View that delegates scaling, scrolling and touch dispatch to a ScrollingLayout built around
 * itself.
 */
public abstract class ScalableView extends View
	implements ScaleSurface
{
	ScrollingLayout layout;
	
	public ScalableView(Context context)
	{
		super(context);
		// The layout is created in the constructor, so every delegate below can rely on it being
		// non-null.
		initLayout(context);
	}
	
	private void initLayout(Context context)
	{
		layout = new ScrollingLayout(this, context);
	}
	
	@Override
	public float scaleUniform(float size)
	{
		// scale metric uniformly
		return layout.scaleUniform(size);
	}
	
	/**
	 * Sets the rendering base dimensions of this view and the 
	 * <code>baseDensity</code> value to compare the screen density with,
	 * which is expressed as a <code>Density</code> constant.
	 * @param baseWidth base width
	 * @param baseHeight base height
	 * @param baseDensity base pixel density
	 * @throws IllegalArgumentException if base width or height is negative
	 */
	public void setBaseSize(int baseWidth, int baseHeight, Density baseDensity)
	{
		layout.setBaseSize(baseWidth, baseHeight, baseDensity);
	}
	
	/**
	 * Dispatches touch events to widgets of this View and its subviews.
	 * @param event motion event
	 */
	public void handleTouch(MotionEvent event)
	{
		layout.handleTouch(event);
	}
	
	@Override
	public float[] computeScaleFactors(ScaleMode mode)
	{
		return layout.computeScaleFactors(mode);
	}
	
	@Override
	public float scaleWidth(float width)
	{
		return layout.scaleWidth(width);
	}
	
	@Override
	public boolean isConfigured()
	{
		return layout.isConfigured();
	}
	
	@Override
	public float scaleHeight(float height)
	{
		return layout.scaleHeight(height);
	}
	
	public void enableFullscreen()
	{
		layout.enableFullscreen();
	}
	
	public Activity getActivity()
	{
		return layout.getActivity();
	}
	
	public float getBaseDensity()
	{
		return layout.getBaseDensity();
	}
	
	@Override
	public int getBaseHeight()
	{
		return layout.getBaseHeight();
	}
	
	public int getBaseWidth()
	{
		return layout.getBaseWidth();
	}
	
	public float getDensityScaleFactor()
	{
		return layout.getDensityScaleFactor();
	}
	
	@Override
	public float getHeightScaleFactor()
	{
		return layout.getHeightScaleFactor();
	}
	
	/**
	 * Returns an array of recyclable objects defined within this host.
	 */
	public Marker[] getRecyclables()
	{
		return layout.getRecyclables();
	}
	
	public float getScreenDensity()
	{
		return layout.getScreenDensity();
	}
	
	@Override
	public int getScreenHeight()
	{
		return layout.getScreenHeight();
	}
	
	/**
	 * Returns an array of widgets that can handle touch input.
	 * @return array of TouchListeners
	 */
	public TouchListener[] getScreenTouchables()
	{
		return layout.getScreenTouchables();
	}
	
	@Override
	public int getScreenWidth()
	{
		return layout.getScreenWidth();
	}
	
	public int getScrollBottomY()
	{
		return layout.getScrollBottomY();
	}
	
	public int getScrollLeftX()
	{
		return layout.getScrollLeftX();
	}
	
	public int getScrollRightX()
	{
		return layout.getScrollRightX();
	}
	
	public int getScrollTopY()
	{
		return layout.getScrollTopY();
	}
	
	public int getScrollViewHeight()
	{
		return layout.getScrollViewHeight();
	}
	
	public int getScrollViewWidth()
	{
		return layout.getScrollViewWidth();
	}
	
	public View getView()
	{
		return layout.getView();
	}
	
	/**
	 * Returns an array of widgets, that is, fields
	 * declared as a type of Sprite.
	 * @return array of widgets
	 */
	public Sprite[] getWidgets()
	{
		return layout.getWidgets();
	}
	
	@Override
	public float getWidthScaleFactor()
	{
		return layout.getWidthScaleFactor();
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		drawContent(canvas);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// get width and height
		if (layout.screenWidth == 0)
			layout.screenWidth = MeasureSpec.getSize(widthMeasureSpec);
		
		if (layout.screenHeight == 0)
			layout.screenHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// apply screen dimensions (scale factors) to this view
		layout.setScreenSize(layout.screenWidth, layout.screenHeight);
		
		int parentWidth = layout.screenWidth;
		int parentHeight = layout.screenHeight;
		
		// Never measures as 0 by 0: an unset or zero size becomes 1 pixel, e.g. 0 by 480 becomes 1
		// by 480.
		if (parentWidth == 0)
			parentWidth = 1;
		
		if (parentHeight == 0)
			parentHeight = 1;
		
		setMeasuredDimension(parentWidth, parentHeight);
	}
	
	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		
		// Layout is updated only on a real size change, not when the size is reported again
		// unchanged.
		if (width != oldWidth || height != oldHeight)
			updateLayout();
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		handleTouch(event);
		// Always consumes the event, so parent views never receive these touches.
		return true;
	}
	
	public void setScreenHeight(int screenHeight)
	{
		layout.setScreenHeight(screenHeight);
	}
	
	public void setScreenWidth(int screenWidth)
	{
		layout.setScreenWidth(screenWidth);
	}
	
	public void setScrollLeftX(int x)
	{
		layout.setScrollLeftX(x);
	}
	
	public void setScrollTopY(int y)
	{
		layout.setScrollTopY(y);
	}
}
