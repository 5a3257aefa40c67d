package sprite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import app.util.BitmapUtil;
import app.wallpaper.ScaleHost;
import app.wallpaper.ScaleMode;
import app.wallpaper.WallpaperException;
import app.stub.Stub;

/**
 * Représente un sprite avec des propriétés élémentaires telles que la position et la taille.
 *
 * Les sprites sont dessinés à partir de leur point (0, 0) (en haut à gauche). Une grande opacité (alpha élevé, proche de
 * 255) indique une plus grande visibilité.
 *
 * Toutes les données d'un sprite sont sauvegardées en pixels.
 *
 * Certains sprites ne peuvent être cliqués. Pour configurer cette option, utiliser {@link #setClickable(boolean)}.
 *
 * Les sprites enregistrent leur position relativement à leur sprite parent.
 * Par exemple, à un instant t, un sprite peut être enregistré dans la position (500, 100). A ce même instant t, le
 * sprite parent peut avoir une offset de (100, 100). Dans ce cas-ci, {@link #getX() getX} renverra 500 tandis que
 * {@link #getOffsetX() getOffsetX} renverra 100.
 */
public abstract class Sprite implements Cloneable, app.wallpaper.TouchListener, Marker {
	/** Les bitmaps de ce sprite */
	protected Bitmap[] bitmaps;
	
	protected Context context;
	protected ScaleHost host;
	protected PlaceholderSprite parent;
	protected float x, y;
	protected int width, height;

	@SuppressWarnings("unused")
	protected Stub pressListener;
	@SuppressWarnings("unused")
	protected Stub releaseListener;
	protected TouchListener touchListener;
	
	protected boolean visible;
	protected boolean recycled;
	protected int alpha;
	protected int originalWidth, originalHeight;
	protected boolean clickable;
	
	/**
	 * Recycle les bitmaps utilisés par le sprite, les remplace par <tt>null</tt> et marque le sprite comme recyclé.
	 */
	public void recycle() {
		if (bitmaps != null) {
			// The sprite is marked recycled even if some bitmaps fail to recycle; those failures,
			// including null entries, are silently ignored.
			recycled = true;

			for (int i = 0; i < bitmaps.length; i++) {
				try {
					bitmaps[i].recycle();
					bitmaps[i] = null;
				} catch (Exception e) { }
			}
		}
		
		// Only a hint to the runtime; the freed bitmaps may not be reclaimed at once.
		System.gc();
	}

	/**
	 * Extrait la position X (en pixels) du sprite par rapport à son parent.
	 */
	public float getX() {
		return x;
	}

	/**
	 * Définit la position X (en pixels) du sprite par rapport à son parent.
	 */
	public Sprite setX(float x) {
		setPosition(x, this.y);
		return this;
	}

	/**
	 * Extrait la position Y (en pixels) du sprite par rapport à son parent.
	 */
	public float getY() {
		return y;
	}

	/**
	 * Définit la position Y (en pixels) du sprite par rapport à son parent.
	 */
	public Sprite setY(float y) {
		setPosition(x, y);
		return this;
	}

	/**
	 * Dessine ce sprite à la position donnée, le décalage du sprite parent étant déjà inclus.
	 *
	 * @param canvas une aire de dessin, peut être celui d'un View, mais aussi d'un bitmap
	 * @param x la position en x où dessiner ce sprite
	 * @param y la position en y où dessiner ce sprite
	 */
	protected abstract void draw(Canvas canvas, float x, float y);
	
	/**
	 * Configure si le sprite est cliquable ou non. La valeur par défaut est true.
	 * @param clickable	<tt>true</tt> pour que le sprite reçoive les événements tactiles
	 * @return ce sprite
	 */
	public Sprite setClickable(boolean clickable) {
		this.clickable = clickable;
		return this;
	}
	
	/**
	 * Vérifie si le sprite est cliquable.
	 * @return	<tt>false</tt> si le sprite ne peut être cliqué, auquel cas les listeners ne seront jamais appelés
	 */
	public boolean isClickable() {
		return clickable;
	}
	
	/**
	 * Configure l'opacité du sprite (et ses sprite enfants si c'est un {@link PlaceholderSprite}).
	 *
	 * @param alpha l'opacité du sprite:
	 *            <ul>
	 *            <li>255: totalement opaque</li>
	 *            <li>0: totalement transparent</li>
	 *            </ul>
	 *            Les valeurs hors de cet intervalle y sont ramenées.
	 */
	public Sprite setAlpha(int alpha) {
		if (alpha < 0)
			alpha = 0;

		this.alpha = alpha > 255 ? 255 : alpha;
		return this;
	}
	

	/**
	 * Utilisé en particulier par les sprites enfants si le sprite parent a son alpha modifié pour jouer sur le alpha
	 * du sprite enfant.
	 * @return	l'alpha effectif du sprite
	 */
	protected int getEffectiveAlpha() {
		if(parent == null)
			return alpha;

		// Alphas multiply down the parent chain: alpha 128 under a parent at 128 gives 128*128/255
		// = 64, truncated toward zero.
		return (int)(((float)alpha * parent.getEffectiveAlpha()) / 255);
	}

	/**
	 * Fixe <tt>width</tt> px à la largeur de ce sprite et redimensionne sa hauteur pour garder son ratio d'origine si 
	 * <tt>ratio</tt> = <tt>true</tt>.
	 *
	 * @param width	la nouvelle largeur en pixels
	 * @param ratio si le ratio doit être conservé
	 */
	public Sprite setWidth(int width, boolean ratio) {
		setWidth(width, ratio, false);
		return this;
	}
	
	/**
	 * Fixe <tt>width</tt> px à la largeur de ce sprite et redimensionne sa hauteur pour garder son ratio d'origine si
	 * <tt>ratio</tt> = true.
	 *
	 * @param width	la nouvelle largeur en pixels
	 * @param ratio si le ratio doit être conservé
	 * @param original	si la formule de calcul du ratio doit être basée sur les dimensions originales de ce sprite.
	 *                  Mettre à <tt>false</tt> ceci donne le même comportement que {@link #setWidth(int, boolean)}
	 */
	public Sprite setWidth(int width, boolean ratio, boolean original) {
		int h = getHeight();

		if(ratio) {
			float scale;
			if(original) {
				// Scaling from the original size avoids compounding rounding losses from repeated
				// resizes, e.g. 100x50 set to width 33 gives height 16.
				scale = (float)width / getOriginalWidth();
				h = (int)(getOriginalHeight() * scale);
			} else {
				// Ratio from the current size; a current width of 0 gives an infinite or NaN
				// scale, and the cast then yields an extreme or zero height.
				scale = (float)width / this.width;
				h = (int)(this.height * scale);
			}
		}
		
		setSize(width, h);
		
		return this;
	}

	/**
	 * Fixe <tt>height</tt> px à la hauteur de ce sprite et redimensionne sa largeur pour garder son ratio d'origine si 
	 * <tt>ratio</tt> = true.
	 *
	 * @param height	la nouvelle hauteur en pixels
	 * @param ratio si le ratio doit être conservé
	 */
	public Sprite setHeight(int height, boolean ratio) {
		setHeight(height, ratio, false);
		return this;
	}
	
	/**
	 * Fixe <tt>height</tt> px à la hauteur de ce sprite et redimensionne sa largeur pour garder son ratio d'origine si
	 * <tt>ratio</tt> = true.
	 *
	 * @param height	la nouvelle hauteur en pixels
	 * @param ratio si le ratio doit être conservé
	 * @param original	si la formule de calcul du ratio doit être basée sur les dimensions originales de ce sprite.
	 *                  Mettre à <tt>false</tt> ceci donne le même comportement que {@link #setHeight(int, boolean)}
	 */
	public Sprite setHeight(int height, boolean ratio, boolean original) {
		int w = getWidth();

		if(ratio) {
			float scale;
			if(original) {
				scale = (float)height / getOriginalHeight();
				w = (int)(getOriginalWidth() * scale);
			} else {
				// A current height of 0 makes this division infinite or NaN, as in setWidth.
				scale = (float)height / this.height;
				w = (int)(width * scale);
			}
		}
		
		setSize(w, height);
		
		return this;
	}
	
	/**
	 * Scale le sprite en le fixant à la largeur et à la hauteur spécifiées en pixels. Ceci ne conserve pas le ratio
	 * d'origine.
	 *
	 * @param width	la nouvelle largeur en pixels
	 * @param height	la nouvelle hauteur en pixels
	 * @return this
	 * @see #setWidth(int, boolean)
	 * @see #setHeight(int, boolean)
	 */
	public Sprite setSize(int width, int height) {
		int ow = this.getWidth();
		int oh = this.getHeight();
		
		this.width = width;
		this.height = height;
		
		// The previous size is passed along, but only the new size decides whether each bitmap is
		// rescaled.
		scaleBitmaps(ow, oh);
		
		return this;
	}

	protected void scaleBitmaps(int ow, int oh) {
		if(bitmaps == null)
			return;
		
		for(int i = 0; i < bitmaps.length; i++)
			if(bitmaps[i] != null)
				if(bitmaps[i].getWidth() != getWidth() || bitmaps[i].getHeight() != getHeight())
					bitmaps[i] = (BitmapUtil.scaleBitmap(bitmaps[i], getWidth(), getHeight()));
	}

	/**
	 * Fixe les dimensions de ce sprite en fonction des facteurs d'échelle calculés par l'hôte pour le mode donné.
	 */
	public Sprite fitToAnchor(ScaleMode scale) {
		return fitToAnchor(scale, true);
	}

	/**
	 * Fixe les dimensions de ce sprite en fonction des facteurs d'échelle calculés par l'hôte pour le mode donné.
	 * @param scale		le mode de scaling à utiliser
	 * @param ratio		si l'échelle s'applique aux dimensions originales
	 * @return	ce sprite
	 */
	public Sprite fitToAnchor(ScaleMode scale, boolean ratio) {
		float[] scales = host.computeScaleFactors(scale);
		return scaleTo(scales[0], scales[1], ratio);
	}
	
	/**
	 * Modifie la taille du sprite en le scalant selon les coefficients fournis, mais sans décaler le sprite par la
	 * suite.
	 *
	 * @param xScale la mise à l'échelle souhaitée en largeur, 1f pour laisser tel quel, 0.5f pour diviser par deux
	 *               la largeur, etc
	 * @param yScale la mise à l'échelle souhaitée en hauteur, 1f pour laisser tel quel, 0.5f pour diviser par deux la
	 *               hauteur, etc
	 * @param ratio  <tt>true</tt> si l'échelle s'applique aux dimensions originales de ce sprite plutôt qu'à ses
	 *               dimensions actuelles
	 * @return ce sprite pour le chainage
	 * @throws InvalidSizeException si une échelle est négative ou nulle
	 */
	public Sprite scaleTo(float xScale, float yScale, boolean ratio) {
		// NaN fails both comparisons and passes; it is then treated as "keep the size unchanged"
		// on that axis.
		if (xScale <= 0 || yScale <= 0)
			throw new InvalidSizeException(this);

		// With xScale 0.5 and ratio true, an original width of 300 gives 150 whatever the current
		// width.
		int w = !Float.isNaN(xScale) ? (int) ((ratio? getOriginalWidth() : getWidth()) * xScale) : (ratio? getOriginalWidth() : getWidth());
		int h = !Float.isNaN(yScale) ? (int) ((ratio? getOriginalHeight() : getHeight()) * yScale) : (ratio? getOriginalHeight() : getHeight());

		setSize(w, h);
		
		return this;
	}
	
	/**
	 * Crée un clone de cette instance. Le constructeur n'est pas appelé.
	 *
	 * @return une copie de ce sprite, ou <tt>null</tt> si le clonage échoue
	 */
	public Sprite clone() {
		try {
			// A shallow copy: the clone shares the bitmaps array, host and parent, so recycling or
			// rescaling one affects the other.
			return (Sprite)super.clone();
		} catch (CloneNotSupportedException e) {
			return null;
		}
	}

	/** Extrait la largeur actuelle du sprite. */
	public int getWidth() {
		return width;
	}

	/** Extrait la hauteur actuelle du sprite */
	public int getHeight() {
		return height;
	}

	/** Renvoie la position x qui aligne le bord droit du sprite sur celui de l'écran.
	 *
	 * @return la marge droite actuelle
	 */
	public float getRightMargin() {
		return host.getScreenWidth() - getWidth();
	}

	/** Renvoie la position y qui aligne le bord inférieur du sprite sur celui de l'écran.
	 *
	 * @return la marge inférieure actuelle
	 */
	public float getBottomMargin() {
		return host.getScreenHeight() - getHeight();
	}

	/**
	 * Renvoie la position X qui centre horizontalement le sprite à l'écran.
	 * @return le centre en x de ce sprite
	 */
	public float getCenterX() {
		// Integer division before widening to float: a gap of 101 px gives 50, not 50.5.
		return (host.getScreenWidth() - getWidth()) / 2;
	}
	
	/**
	 * Renvoie la position Y qui centre verticalement le sprite à l'écran.
	 * @return le centre en y de ce sprite
	 */
	public float getCenterY() {
		return (host.getScreenHeight() - getHeight()) / 2;
	}
	
	/**
	 * Translate le sprite d'un nombre de pixels en (x, y).
	 * @return	ce sprite
	 */
	public Sprite translate(float x, float y) {
		setPosition(this.x + x, this.y + y);
		return this;
	}
	
	/**
	 * Translate le sprite d'un nombre de pixels en x.
	 * @return	ce sprite
	 */
	public Sprite translateX(float x) {
		translate(x, 0);
		return this;
	}
	
	/**
	 * Translate le sprite directement à droite de l'écran (spécifiquement à <tt>screenWidth - getWidth()</tt>).
	 */
	public Sprite alignRight() {
		setX(getRightMargin());
		return this;
	}

	/**
	 * Translate le sprite directement en bas de l'écran (spécifiquement à <tt>screenHeight - getHeight()</tt>).
	 */
	public Sprite alignBottom() {
		setY(getBottomMargin());
		return this;
	}

	/**
	 * Définit la position du sprite à (centerX, centerY) (voir {@link #getCenterX()} et {@link #getCenterY()}).
	 */
	public Sprite centerOnScreen() {
		setPosition(getCenterX(), getCenterY());
		return this;
	}
	
	/**
	 * @return la position du bord droit de ce sprite
	 */
	public float getRight() {
		return getX() + getWidth();
	}
	
	/**
	 * @return la position du bord inférieur (bas) de ce sprite
	 */
	public float getBottom() {
		return getY() + getHeight();
	}
	
	/**
	 * @return vrai si l'événement s'est passé à l'intérieur du sprite
	 */
	public boolean containsEvent(MotionEvent event) {
		return containsPoint(event.getX(), event.getY());
	}
	
	/**
	 * @param x position en x
	 * @param y position en y
	 * @return vrai si le point donné est compris dans ce sprite
	 */
	public boolean containsPoint(float x, float y) {
		// Bounds are inclusive on both edges, and the parent offset converts this sprite's
		// relative position into screen coordinates.
		return x >= (getX() + (getOffsetX())) && x <= (getRight() + getOffsetX()) &&
				y >= (getY() + (getOffsetY())) && y <= (getBottom() + getOffsetY());
	}

	/**
	 * Définit si le sprite sera visible ou non (et donc si ses listeners seront appelés).
	 *
	 * @param visible <tt>true</tt> si le sprite doit être dessiné et les évènements récupérés
	 * @return l'instance courante pour chainer
	 */
	public Sprite setVisible(boolean visible) {
		this.visible = visible;
		
		return this;
	}

	/**
	 * Dessine ce sprite à sa position, sans tenir compte de sa visibilité.
	 * @param canvas	l'aire de dessin où le sprite sera dessiné
	 */
	@SuppressWarnings("unused")
	public void drawRelative(Canvas canvas) {
		drawOnView(canvas, getX(), getY());
	}

	/**
	 * Dessine le sprite à sa position s'il est visible.
	 * @param canvas	l'aire de dessin où le sprite sera dessiné
	 */
	public void draw(Canvas canvas) {
		drawAt(canvas, getX(), getY());
	}

	/**
	 * Dessine le sprite à la position donnée s'il est visible.
	 *
	 * @param canvas l'aire de dessin où le sprite sera dessiné
	 * @param x	la position en x
	 * @param y	la position en y
	 * @see #drawOnView(Canvas, float, float)
	 */
	public void drawAt(Canvas canvas, float x, float y) {
		if(isVisible())
			drawOnView(canvas, x, y);
	}

	/**
	 * Dessine le sprite en prenant en compte son parent.
	 *
	 * @param canvas l'aire de dessin où le sprite sera dessiné
	 * @param x	la position en x du sprite, relative au parent
	 * @param y	la position en y du sprite, relative au parent
	 * @see #draw(Canvas)
	 */
	public void drawOnView(Canvas canvas, float x, float y) {
		// The parent chain's offset is added here, so callers pass positions relative to the
		// parent.
		draw(canvas, x + getOffsetX(), y + getOffsetY());

		// L'hôte n'est pas forcément une View
		try {
			((View)host).invalidate();
		} catch (Exception e) {}
	}

	/**
	 * @return le décalage à garder en x si nous sommes attaché ou non à un sprite parent
	 */
	public float getOffsetX() {
		// Recursive over the parent chain: a parent at x 100 under a grandparent at x 50 yields an
		// offset of 150.
		if(parent == null)
			return 0;
		else
			return parent.getX() + parent.getOffsetX();
	}

	/**
	 * @return le décalage à garder en y si nous sommes attaché ou non à un sprite parent
	 */
	public float getOffsetY() {
		if(parent == null)
			return 0;
		else
			return parent.getY() + parent.getOffsetY();
	}

	/**
	 * Applique l'alpha effectif au paint donné. Renvoie <tt>null</tt> si aucun paint n'est fourni et que le sprite est
	 * totalement opaque.
	 */
	protected Paint applyAlpha(Paint paint) {
		int alpha = getEffectiveAlpha();
		
		if(paint == null) {
			// Fully opaque with no caller paint returns null so the canvas draws with default
			// settings.
			if(alpha == 255)
				return null;
			else
				paint = new Paint();
		}
		
		paint.setAlpha(alpha);
		
		return paint;
	}

	/**
	 * Renvoie un paint avec la valeur alpha déjà paramétrée et à passer aux méthodes draw() de Canvas.
	 * Si le sprite n'a pas de propriétés particulières, alors c'est null qui sera renvoyé.
	 */
	@SuppressWarnings("unused")
	protected Paint obtainPaint() {
		return applyAlpha(null);
	}

	/**
	 * Extrait la visibilité du sprite
	 * @return true si ce sprite sera dessiné et ses listeners appelés, sinon false
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Configure la position du sprite, relative à son parent.
	 */
	public Sprite setPosition(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
	
	@Override
	public void onTouch(MotionEvent event) {
		// Hidden or non-clickable sprites never reach their listeners.
		if(isClickable() && isVisible())
			dispatchTouch(event);
	}
	
	/**
	 * Dispatch un event sans vérifier si le sprite est visible ou cliquable.
	 *
	 * @param event l'event concerné
	 */
	protected void dispatchTouch(MotionEvent event) {
		if(containsEvent(event)) {
			if(touchListener != null)
				touchListener.onTouch(this, event);
			
			// Press and release stubs fire only for events inside the sprite and only for DOWN and
			// UP; MOVE reaches only touchListener.
			if(event.getAction() == MotionEvent.ACTION_DOWN && pressListener != null)
				pressListener.abort();
			
			else if(event.getAction() == MotionEvent.ACTION_UP && releaseListener != null)
				releaseListener.abort();
		}
	}
	
	/**
	 * Définit la taille originale du sprite et lui donne cette taille.
	 * @param newWidth	la nouvelle largeur du sprite en pixels
	 * @param newHeight	la nouvelle hauteur du sprite en pixels
	 */
	protected void onSizeChanged(int newWidth, int newHeight) {
		originalWidth = newWidth;
		originalHeight = newHeight;
		
		// The current size is set first so setSize sees no change and only rescales bitmaps whose
		// pixels differ from it.
		width = originalWidth;
		height = originalHeight;
		
		setSize(newWidth, newHeight);
	}
	
	/**
	 * Extrait la largeur originale (scale 1x) du bitmap avant d'appliquer le scale
	 * @return originalWidth
	 */
	protected int getOriginalWidth() {
		return originalWidth;
	}
	
	/**
	 * Extrait la hauteur originale (scale 1x) du bitmap avant d'appliquer le scale
	 * @return originalHeight
	 */
	protected int getOriginalHeight() {
		return originalHeight;
	}
	
	/**
	 * Construit un sprite lié à l'hôte donné ({@link ScaleHost}), visible, cliquable et opaque, en position (0, 0).
	 *
	 * @param host l'hôte utilisé pour positionner et dessiner le sprite
	 * @throws WallpaperException si l'hôte n'est pas configuré.
	 */
	public Sprite(ScaleHost host) {
		// The host must be configured before anything else, since sizing later relies on its
		// screen values and scale factors.
		if (!host.isConfigured())
			throw new WallpaperException();

		this.host = host;
		context = host.getContext();

		setPosition(0, 0);
		setVisible(true);
		setClickable(true);
		// Construction runs through the public setters, so a subclass overriding them is called
		// before its own fields are set.
		setAlpha(255);
		
		recycled = false;
	}
	
	public static interface TouchListener<T extends Sprite> {
		public void onTouch(T sprite, MotionEvent event);
	}
	
	public ScaleHost getHost() {
		return host;
	}
}
