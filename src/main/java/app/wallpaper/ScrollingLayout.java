/*
 * Keeps the host view's size at least that of its parent ScrollView, and reads or sets that
 * parent's scroll offsets. Each access casts getView().getParent() to ScrollView; if that fails or
 * throws, getters return 0 and setters do nothing.
 */
package app.wallpaper;

import android.content.Context;
import android.widget.ScrollView;

class ScrollingLayout extends SizeUpdater
	implements ScaleSurface
{
	ScrollingLayout(ScaleSurface surface, Context context)
	{
		super(surface, context);
	}
	
	@Override
	void setScreenSize(int screenWidth, int screenHeight)
	{
		// Raise each dimension to the viewport: a 300-wide request inside a 480-wide ScrollView
		// stores 480; with no ScrollView the viewport reads 0, so values pass unchanged.
		if (screenWidth < getScrollViewWidth())
			screenWidth = getScrollViewWidth();
		
		if (screenHeight < getScrollViewHeight())
			screenHeight = getScrollViewHeight();
		
		super.setScreenSize(screenWidth, screenHeight);
	}
	
	@Override
	public void applyScreenSize(int screenWidth, int screenHeight)
	{
		// Clamping before the superclass check lets a zero request inside a 480-wide ScrollView
		// become 480 instead of throwing.
		if (screenWidth < getScrollViewWidth())
			screenWidth = getScrollViewWidth();
		
		if (screenHeight < getScrollViewHeight())
			screenHeight = getScrollViewHeight();
		
		super.applyScreenSize(screenWidth, screenHeight);
	}
	
	public void setScrollLeftX(int x)
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			scrollView.setScrollX(x);
		}
		catch (Exception ex) { }
	}
	
	public void setScrollTopY(int y)
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			scrollView.setScrollY(y);
		}
		catch (Exception ex) { }
	}
	
	public int getScrollBottomY()
	{
		// Bottom edge of the visible region, e.g. scroll 200 plus viewport 800 gives 1000.
		return getScrollTopY() + getScrollViewHeight();
	}
	
	public int getScrollLeftX()
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			return scrollView.getScrollX();
		}
		catch (Exception ex) { }
		
		return 0;
	}
	
	public int getScrollRightX()
	{
		return getScrollLeftX() + getScrollViewWidth();
	}
	
	public int getScrollTopY()
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			return scrollView.getScrollY();
		}
		catch (Exception ex) { }
		
		return 0;
	}
	
	public int getScrollViewHeight()
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			return scrollView.getHeight();
		}
		catch (Exception ex) { }
		
		return 0;
	}
	
	public int getScrollViewWidth()
	{
		try
		{
			ScrollView scrollView = (ScrollView) getView().getParent();
			return scrollView.getWidth();
		}
		catch (Exception ex) { }
		
		return 0;
	}
}
