/*
 * Unchecked exception whose message lists which of the sprite host's scale factors and dimensions
 * are zero.
 */
package sprite;

public class InvalidSizeException extends RuntimeException {
	public InvalidSizeException(Sprite sprite) {
		super(describeSize(sprite));
	}

	private static String describeSize(Sprite sprite) {
		String reason = "";
		String footer = "";
		
		// Echelles
		if (sprite.getHost().getWidthScaleFactor() == 0.0f)
			reason += "Width scale factor = 0 and ";
		if (sprite.getHost().getHeightScaleFactor() == 0.0f)
			reason += "Height scale factor = 0 and ";
		// Cutting 5 characters removes the trailing " and ", so "Width scale factor = 0 and "
		// becomes "Width scale factor = 0".
		if (!reason.isEmpty())
			reason = reason.substring(0, reason.length() - 5);
		
		// Dimensions de l'écran et de base
		if(sprite.getHost().getScreenWidth() == 0)
			footer += "Screen width = 0 | ";
		if(sprite.getHost().getScreenHeight() == 0)
			footer += "Screen height = 0 | ";
		if(sprite.getHost().getBaseWidth() == 0)
			footer += "Base width = 0 | ";
		if(sprite.getHost().getBaseHeight() == 0)
			footer += "Base height = 0 | ";
		
		// The footer loses its trailing " | ". With no zero dimension it reads " (Unknown
		// reason)".
		return reason + (footer.equals("") ? " (Unknown reason)" : " (" + footer.substring(0, footer.length() - 3) + ")");
	}
}
