/*
 * Sprite subclass that throws AbstractMethodError when drawn and passes Sprite a null host.
 */
package sprite;

import android.graphics.Canvas;

public class PlaceholderSprite extends Sprite {
	@Override
	protected void draw(Canvas canvas, float x, float y) {
		throw new AbstractMethodError();
	}

	protected PlaceholderSprite() {
		super(null);
	}
}
