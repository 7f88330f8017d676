/*
 * Unchecked font error carrying a message, a cause or both, needing no throws clause.
 */
package app.error;

public class FontException extends RuntimeException {
    public FontException(String message) {
        super(message);
    }

    public FontException(Throwable cause) {
        super(cause);
    }

    public FontException(String message, Throwable cause) {
        super(message, cause);
    }
}
