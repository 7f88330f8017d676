/*
 * Unchecked error for a failed font load, built from a message or a cause.
 */
package app.error;

public class FontLoadException extends RuntimeException {
    public FontLoadException(String message) {
        super(message);
    }

    public FontLoadException(Throwable cause) {
        super(cause);
    }
}
