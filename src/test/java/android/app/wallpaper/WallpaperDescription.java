// Host shim, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 type in its
// signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager fails to load without
// it. Nothing calls it on SDK 35.
package android.app.wallpaper;

/**
 * Needs no members; the type only has to exist.
 */
public final class WallpaperDescription {
}
