package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.ArrayList;

import sprite.Marker;
import sprite.Sprite;

/**
 * Holds base and screen sizes and derives the density, width and height factors used to scale
 * drawing.
 */
class ScreenMetrics
	implements ScaleHost
{
	ScaleHost host;
	// working width and height
	int baseWidth;
	int baseHeight;
	// screen width and height
	int screenWidth;
	int screenHeight;
	// width & height scale factors
	float widthScaleFactor;
	float heightScaleFactor;
	// pixel densities
	float density;
	float baseDensity;
	float densityScaleFactor;
	Context context;
	/**
	 * Stays false until setBaseSize, and nothing sets it back.
	 */
	boolean configured = false;
	
	ScreenMetrics(ScaleHost host, Context context)
	{
		this.host = host;
		this.context = context;
	}
	
	/**
	 * Returns the values of the host's declared fields (static and/or instance)
	 * whose type is the specified class type or a subtype of it.
	 * Returns an empty array if no such fields can be found.
	 */
	@SuppressWarnings("unchecked")
	private <T> T[] collectFields(Class<T> clazz)
	{
		ArrayList<T> drawables = new ArrayList<T>();
		// Reads only fields declared on the host's own class; inherited fields are not included.
		for (Field field : host.getClass().getDeclaredFields())
		{
			try
			{
				field.setAccessible(true);
				// Throws ClassCastException for unrelated types, which the catch turns into
				// skipping the field.
				field.getType().asSubclass(clazz);
				// Null field values are added too, so callers must expect null entries.
				drawables.add((T) field.get(host));
			}
			catch (Exception ex) { }
		}
		
		T[] resizables = (T[]) Array.newInstance(clazz, drawables.size());
		
		for (int i = 0; i < drawables.size(); ++i)
		{
			resizables[i] = drawables.get(i);
		}
		
		return resizables;
	}
	
	@Override
	public float scaleUniform(float size)
	{
		// Density is applied first, then the smaller of the two screen factors, e.g. size 10 with
		// density 2 and factors 1.5 and 0.8 gives 16.
		size *= densityScaleFactor;
		// define which scale factor (width or height) should be applied
		float factor = widthScaleFactor < heightScaleFactor ? widthScaleFactor : heightScaleFactor;
		
		return size * factor;
	}
	
	/** 
	 * Sets the working screen width and height and update scale factors
	 * based on these new screen dimensions
	 */
	void setScreenSize(int screenWidth, int screenHeight)
	{
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
		// update width and height scale factors
		widthScaleFactor = screenWidth / (baseWidth * densityScaleFactor);
		heightScaleFactor = screenHeight / (baseHeight * densityScaleFactor);
		
		// Zero, NaN or infinite factors fall back to 1, so an unconfigured or zero size draws
		// unscaled instead of collapsing to nothing.
		if (widthScaleFactor == 0.0f || Float.isNaN(widthScaleFactor) || Float.isInfinite(widthScaleFactor))
			widthScaleFactor = 1.0f;
		
		if (heightScaleFactor == 0.0f || Float.isNaN(heightScaleFactor) || Float.isInfinite(heightScaleFactor))
			heightScaleFactor = 1.0f;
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
		// A zero base is allowed; setScreenSize then falls back to factor 1.
		if (baseWidth < 0 || baseHeight < 0)
			throw new IllegalArgumentException("Base width & height must be >= 0");
			
		density = context.getResources().getDisplayMetrics().density;
		// NODPI uses the device density as the base, so densityScaleFactor becomes exactly 1.
		this.baseDensity = (baseDensity == Density.NODPI) ? density : baseDensity.getScale();
		// E.g. a device density of 3.0 with an HDPI base of 1.5 gives 2.0.
		densityScaleFactor = density / this.baseDensity;
		this.baseWidth = baseWidth;
		this.baseHeight = baseHeight;
		this.configured = true;
	}
	
	/**
	 * Dispatches touch events to all fields of the host parameter.
	 * Those host fields that are instances of <code>TouchListener</code>
	 * may handle these events.
	 */
	public void handleTouch(MotionEvent event)
	{
		TouchListener.TouchDispatcher.dispatchTouch(host, event);
	}
	
	@Override
	public float[] computeScaleFactors(ScaleMode mode)
	{
		// Reads the host's factors, not this object's own fields, so a delegating host controls
		// the result.
		float widthScaleFactor = host.getWidthScaleFactor();
		float heightScaleFactor = host.getHeightScaleFactor();
		
		switch (mode)
		{
			case UP:
				widthScaleFactor = widthScaleFactor < heightScaleFactor ? heightScaleFactor : widthScaleFactor;
				heightScaleFactor = widthScaleFactor;
				break;
			
			case DOWN:
				widthScaleFactor = widthScaleFactor > heightScaleFactor ? heightScaleFactor : widthScaleFactor;
				heightScaleFactor = widthScaleFactor;
				break;
				
			case NO_CHANGE:
				widthScaleFactor = 1;
				heightScaleFactor = 1;
				break;
				
			case NO_PROPORTION:
				break;
				
			case WIDTH:
				heightScaleFactor = widthScaleFactor;
				break;
				
			case HEIGHT:
				widthScaleFactor = heightScaleFactor;
				break;
		}
		return new float[] { widthScaleFactor, heightScaleFactor };
	}
	
	@Override
	public float scaleWidth(float width)
	{
		return width * densityScaleFactor * widthScaleFactor;
	}
	
	/**
	 * Tells whether the working dimensions and scaling factors have been
	 * configured. This method always returns false until 
	 * <code>setBaseSize</code> is called.
	 */
	public boolean isConfigured()
	{
		return configured;
	}
	
	@Override
	public float scaleHeight(float height)
	{
		return height * densityScaleFactor * heightScaleFactor;
	}
	
	/**
	 * Returns the context as an Activity, or null if it is not one.
	 */
	public Activity getActivity()
	{
		Context context = getContext();
		
		if (context instanceof Activity)
			return (Activity) context;
		
		return null;
	}
	
	/**
	 * Returns the density of the base dimensions such as <code>baseWidth</code>
	 * and <code>baseHeight</code>. This value is set when <code>setBaseSize</code>
	 * is called and matches either the specified base density or the device
	 * density if the base density passed in the base size method is set
	 * to <code>Density.NODPI</code>.
	 */
	public float getBaseDensity()
	{
		return baseDensity;
	}
	
	/**
	 * Returns this host's base width.
	 * @return base width
	 */
	public int getBaseWidth()
	{
		return baseWidth;
	}
	
	/**
	 * Returns this host's current density scale factor.
	 * @return density scale factor
	 */
	public float getDensityScaleFactor()
	{
		return densityScaleFactor;
	}
	
	/**
	 * Returns an array of recyclable objects defined within this host.
	 */
	public Marker[] getRecyclables()
	{
		return collectFields(Marker.class);
	}
	
	@Override
	public int getBaseHeight()
	{
		return baseHeight;
	}
	
	@Override
	public Context getContext()
	{
		return context;
	}
	
	@Override
	public float getHeightScaleFactor()
	{
		return heightScaleFactor;
	}
	
	@Override
	public int getScreenHeight()
	{
		return screenHeight;
	}
	
	@Override
	public int getScreenWidth()
	{
		return screenWidth;
	}
	
	@Override
	public float getWidthScaleFactor()
	{
		return widthScaleFactor;
	}
	
	/**
	 * Returns the pixel density of the screen where this host is located.
	 * @return logical display density
	 */
	public float getScreenDensity()
	{
		return density;
	}
	
	/**
	 * Returns an array of widgets that can handle touch input.
	 * @return array of TouchListeners
	 */
	public TouchListener[] getScreenTouchables()
	{
		return collectFields(TouchListener.class);
	}
	
	/**
	 * Returns an array of widgets, that is, fields
	 * declared as a type of Sprite.
	 * @return array of widgets
	 */
	public Sprite[] getWidgets()
	{
		return collectFields(Sprite.class);
	}
	
	/**
	 * Sets this host to full-screen mode if this is a component of
	 * an Activity.
	 */
	public void enableFullscreen()
	{
		Activity activity = getActivity();
		
		if (activity != null)
		{
			// requestWindowFeature must run before the activity sets its content, or Android
			// throws.
			activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Window windowHost = activity.getWindow();
			windowHost.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
	
	@Override
	public void updateLayout()
	{
		// no layout of its own to update
	}
	
	@Override
	public void drawContent(Canvas canvas)
	{
		// nothing of its own to draw
	}
}
