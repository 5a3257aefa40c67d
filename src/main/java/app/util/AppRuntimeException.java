package app.util;

/**
 * Raised when a helper is used where it cannot work, such as a permission request from a context
 * that is not an Activity.
 */
public class AppRuntimeException extends RuntimeException {
}
