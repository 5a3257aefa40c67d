/*
 * Adds no methods to ScaleHost; LayoutBase takes one as host.
 */
package app.wallpaper;

public interface ScaleContainer extends ScaleHost
{
	
}
