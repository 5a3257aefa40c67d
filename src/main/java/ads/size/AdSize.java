/*
 * Wraps the library's com.google.android.gms.ads.AdSize in a deprecated value type of the same
 * name. The preset sizes are built from a width and height, and the getters, equality, hash and
 * string form all forward to the wrapped object.
 */
package ads.size;

@Deprecated
public final class AdSize {
	public static final AdSize FLUID = new AdSize(-1, -2, "mb");
	public static final AdSize BANNER = new AdSize(320, 50, "mb");
	public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
	public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
	public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
	public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
	private final com.google.android.gms.ads.AdSize delegate;

	private AdSize(int width, int height, String type) {
		this(new com.google.android.gms.ads.AdSize(width, height));
	}

	public AdSize(com.google.android.gms.ads.AdSize delegate) {
		this.delegate = delegate;
	}

	public int getWidth() {
		return this.delegate.getWidth();
	}

	public int getHeight() {
		return this.delegate.getHeight();
	}

	/**
	 * Two wrappers are equal exactly when their wrapped sizes are equal, which matches hashCode
	 * below. A null argument or another type gives false.
	 */
	public boolean equals(Object other) {
		if(!(other instanceof AdSize)) {
			return false;
		} else {
			AdSize size = (AdSize)other;
			return this.delegate.equals(size.delegate);
		}
	}

	public int hashCode() {
		return this.delegate.hashCode();
	}

	public String toString() {
		return this.delegate.toString();
	}
}
