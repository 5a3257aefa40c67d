/*
 * Each tick refreshes and invalidates the owner view, then passes owner's current refreshInterval
 * to setDelay.
 */
package app.wallpaper;

import app.util.RepeatingTimer;

class RefreshTask extends RepeatingTimer
{
	final RefreshingView owner;
	
	RefreshTask(RefreshingView owner, long delayMillis)
	{
		super(delayMillis);
		this.owner = owner;
	}
	
	@Override
	public void onTick()
	{
		owner.refresh();
		owner.invalidate();
		setDelay(owner.refreshInterval);
	}
}
