package app.wallpaper;

import android.view.MotionEvent;

import java.lang.reflect.Field;

public interface TouchListener
{
	void onTouch(MotionEvent event);
	
	/**
	 * This simple utility class contains only one method
	 * that dispatches touch events to the host's fields
	 * declared as a type of TouchListener
	 *
	 */
	public static class TouchDispatcher
	{
		/**
		 * Calls every TouchListener field declared on the host's own class; null fields and any
		 * exception a listener throws are swallowed.
		 */
		public static <T> void dispatchTouch(T host, MotionEvent event)
		{
			for (Field field : host.getClass().getDeclaredFields())
			{
				try
				{
					field.setAccessible(true);
					field.getType().asSubclass(TouchListener.class);
					TouchListener touchListener = (TouchListener) field.get(host);
					touchListener.onTouch(event);
				}
				catch (Exception ex) { }
			}
		}
	}
}
