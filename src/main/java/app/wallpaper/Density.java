package app.wallpaper;

/**
 * This enum denotes screen densities of standard Android devices.
 * The reference value is the MDPI density.
 * The <code>scale</code> field denotes the factor by which a screen density
 * exceeds the MDPI density.
 */
public enum Density
{
	/** The NODPI constant has no fixed scale; the device density is used in its place. */
	NODPI(0.0f),
	/** The LDPI (low-resolution) constant corresponds to a screen density of 0.75 times the MDPI density. */
	LDPI(0.75f),
	/** The MDPI (medium-resolution) constant corresponds to the baseline screen density, usually 160 dpi, which is the reference density. */
	MDPI(1.0f),
	/** The HDPI (high-resolution) constant corresponds to a density of 1.5 times the MDPI density. */
	HDPI(1.5f),
	/** The XHDPI (extra high-resolution) constant corresponds to a density 2.0 times the MDPI density. */
	XHDPI(2.0f),
	/** The XXHDPI (extra-extra high-resolution) constant corresponds to a density of 3.0 times the MDPI density. */
	XXHDPI(3.0f),
	/** The XXXHDPI (extra-extra-extra high-resolution) constant corresponds to a density of 4.0 times the MDPI density. */
	XXXHDPI(4.0f);
	
	/**
	 * Multiplier relative to MDPI; NODPI holds 0 and is never used as a divisor, because
	 * ScreenMetrics substitutes the device density for it.
	 */
	private float scale;
	
	private Density(float scale)
	{
		this.scale = scale;
	}
	
	/**
	 * Returns the density scale of this enum constant, which is the
	 * factor by which the density exceeds the MDPI standard.
	 * @return scale factor
	 */
	public float getScale()
	{
		return this.scale;
	}
}
