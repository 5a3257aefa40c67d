/*
 * An unchecked exception that declares no members of its own.
 */
package app.wallpaper;

public class WallpaperException extends RuntimeException
{

}
