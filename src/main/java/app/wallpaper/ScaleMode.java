package app.wallpaper;

/**
 * Selects how computeScaleFactors combines the width and height factors.
 */
public enum ScaleMode
{
	/** Specifies no scaling applied to width or height, (i.e. both are scaled by 1). */
	NO_CHANGE(),
	/** Scales width and/or height without proportion. */
	NO_PROPORTION(),
	/** Scales width and height by the value of the higher scale factor. */
	UP(),
	/** Scales width and height by the value of the lower scale factor. */
	DOWN(),
	/** Scales width and height by the value of the width scale factor. */
	WIDTH(),
	/** Scales width and height by the value of the height scale factor. */
	HEIGHT();
}
