package sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import app.util.BitmapUtil;
import app.wallpaper.ScaleHost;

/**
 * Représente un sprite basé sur un bitmap
 */
public class BitmapSprite extends Sprite {
	/**
	 * Dessine le bitmap spécifié dans la position du sprite
	 */
	@Override
	@SuppressWarnings("ConstantConditions")
	protected void draw(Canvas canvas, float x, float y) {
		// Only the first bitmap is drawn; a null paint from obtainPaint means fully opaque, so no
		// Paint is allocated.
		canvas.drawBitmap(bitmaps[0], x, y, obtainPaint());
	}
	
	/**
	 * Crée un BitmapSprite à partir d'une ressource.
	 *
	 * @param resource l'identifiant de la ressource
	 */
	public BitmapSprite(ScaleHost host, int resource) {
		// The decoded bitmap goes through the null check below, so a resource that fails to decode
		// raises IllegalArgumentException.
		this(host, BitmapUtil.decodeResource(host.getContext(), resource));
	}
	
	/**
	 * Crée un sprite sur base d'un bitmap.
	 *
	 * @param bitmap l'image à afficher
	 * @throws IllegalArgumentException si <tt>bitmap</tt> est <tt>null</tt>
	 * @throws WallpaperException       si l'hôte n'est pas configuré.
	 */
	public BitmapSprite(ScaleHost host, Bitmap bitmap) {
		super(host);

		if (bitmap == null)
			throw new IllegalArgumentException("Bitmap cannot be null");

		bitmaps = new Bitmap[1];
		bitmaps[0] = bitmap;

		// The bitmap's own dimensions become both the original and the current size, so later
		// ratio scaling starts from these.
		onSizeChanged(bitmaps[0].getWidth(), bitmaps[0].getHeight());
	}
}
