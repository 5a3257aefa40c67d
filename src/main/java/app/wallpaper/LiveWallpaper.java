package app.wallpaper;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.device.DeviceInfo;

/**
 * This class is designed as the base class for defining live wallpapers 
 * capable of scaling and/or resizing the render surface.
 *
 */
public abstract class LiveWallpaper extends WallpaperService
{
	/**
	 * Creates a wallpaper engine with the specified frame delay. This number,
	 * in milliseconds, is the time gap between subsequent draw operations.
	 */
	public abstract class Engine extends WallpaperService.Engine
		implements ScaleHost
	{
		boolean visible;
		int format;
		Handler handler = new Handler();
		Runnable drawTask = new RedrawRunnable(this);
		ScreenMetrics metrics = new ScreenMetrics(this, LiveWallpaper.this);
		long frameDelay;
		
		public Engine(long delta)
		{
			this.frameDelay = delta;
		}
		
		/**
		 * Draw something in the next frame.
		 */
		public abstract void drawFrame();
		
		/**
		 * Invoked when a touch event occurs.
		 */
		public abstract void handleTouch(MotionEvent event);
		
		@Override
		public float scaleUniform(float size)
		{
			return metrics.scaleUniform(size);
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
			metrics.setBaseSize(baseWidth, baseHeight, baseDensity);
		}
		
		@Override
		public float[] computeScaleFactors(ScaleMode mode)
		{
			return metrics.computeScaleFactors(mode);
		}
		
		@Override
		public float scaleWidth(float width)
		{
			return metrics.scaleWidth(width);
		}
		
		@Override
		public boolean isConfigured()
		{
			return metrics.isConfigured();
		}
		
		@Override
		public float scaleHeight(float height)
		{
			return metrics.scaleHeight(height);
		}
		
		/**
		 * Schedules the next frame before drawing, so a frame that throws does not stop the loop
		 * while the engine is visible.
		 */
		void redraw()
		{
			// Removes any pending post first, so calls from visibility changes never stack up a
			// second frame loop.
			handler.removeCallbacks(drawTask);
			
			if (visible)
				handler.postDelayed(drawTask, frameDelay);
				
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			
			DeviceInfo info = DeviceInfo.getInstance(LiveWallpaper.this);
			int orientation = info.getScreenOrientation();
			
			// check that the wallpaper's dimensions correspond to the screen's orientation
			
			if ((orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) 
				&& metrics.screenWidth > metrics.screenHeight)
				onSurfaceChanged(holder, format, metrics.screenHeight, metrics.screenWidth);
			else
			if ((orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE)
				&& metrics.screenHeight > metrics.screenWidth)
				onSurfaceChanged(holder, format, metrics.screenHeight, metrics.screenWidth);
			else
			{
				try
				{
					// lockCanvas may return null when the surface is not ready, so that frame is
					// skipped.
					canvas = holder.lockCanvas();
					
					if (canvas != null)
					{
						drawFrame();
						
						drawContent(canvas);
					}
				}
				finally
				{
					if (canvas != null)
					{
						try
						{
							// Posting is skipped quietly if the surface has become invalid in the
							// meantime.
							holder.unlockCanvasAndPost(canvas);
						}
						catch (IllegalArgumentException ex) { }
					}
				}
			}
		}

		@Override
		public int getBaseHeight()
		{
			return metrics.getBaseHeight();
		}

		@Override
		public int getBaseWidth()
		{
			return metrics.getBaseWidth();
		}

		@Override
		public Context getContext()
		{
			return metrics.getContext();
		}

		@Override
		public float getHeightScaleFactor()
		{
			return metrics.getHeightScaleFactor();
		}

		@Override
		public int getScreenHeight()
		{
			return metrics.getScreenHeight();
		}

		@Override
		public int getScreenWidth()
		{
			return metrics.getScreenWidth();
		}

		@Override
		public float getWidthScaleFactor()
		{
			return metrics.getWidthScaleFactor();
		}
		
		@Override
		public void onDestroy()
		{
			super.onDestroy();
			// Removes pending frames so the handler does not redraw a destroyed engine.
			handler.removeCallbacks(drawTask);
		}
		
		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			// Ignores repeat calls with the same size, which also keeps redraw's swapped call from
			// looping.
			if (metrics.screenWidth != width || metrics.screenHeight != height)
			{
				super.onSurfaceChanged(holder, format, width, height);
				this.format = format;
				// Scale factors are recomputed before updateLayout, so the layout sees the new
				// values.
				metrics.setScreenSize(width, height);
				updateLayout();
			}
		}
		
		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			// Clearing visible stops redraw from scheduling further frames onto the dead surface.
			visible = false;
			handler.removeCallbacks(drawTask);
		}
		
		@Override
		public void onTouchEvent(MotionEvent event)
		{
			// process touch events
			handleTouch(event);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible)
		{
			this.visible = visible;
			
			if (visible)
				redraw();
			else
				handler.removeCallbacks(drawTask);
		}
	}
}
