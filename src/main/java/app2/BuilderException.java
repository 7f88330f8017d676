/*
 * Unchecked exception whose constructors each hand their arguments unchanged to RuntimeException,
 * so methods can throw it without declaring it.
 */
package app2;

public class BuilderException extends RuntimeException {
	private static final long serialVersionUID = -993309714559452334L;

	public BuilderException() {
		super();
	}
	/**
	 * Passing false for writableStackTrace skips capturing a stack trace, and false for
	 * enableSuppression makes addSuppressed ignore added exceptions.
	 */
	public BuilderException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}
	public BuilderException(String message, Throwable cause) {
		super(message, cause);
	}
	public BuilderException(String message) {
		super(message);
	}
	public BuilderException(Throwable cause) {
		super(cause);
	}
}
