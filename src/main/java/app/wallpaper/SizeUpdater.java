package app.wallpaper;

import android.content.Context;

/**
 * Resizing stores the new size and asks the view for a new layout pass; scale factors are updated
 * later, in onMeasure.
 */
class SizeUpdater extends LayoutBase
{
	SizeUpdater(ScaleContainer host, Context context)
	{
		super(host, context);
	}

	@Override
	void resize(int width, int height)
	{
		// Scale factors are not updated here; ScalableView.onMeasure recomputes them through
		// setScreenSize.
		this.screenWidth = width;
		this.screenHeight = height;
		// request a new layout pass from the host view
		getView().requestLayout();
	}
}
