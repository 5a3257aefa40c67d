/*
 * Adds no methods; ScrollingLayout and ScalableView both implement this type.
 */
package app.wallpaper;

public interface ScaleSurface extends ScaleContainer
{
}
