/*
 * Unchecked exception that carries an int code with its cause; getCause returns the stored cause
 * field.
 */
package app.launcher;

public final class CodedException extends RuntimeException {
	public final Throwable cause;
	public final int code;
	
	@Override
	public final Throwable getCause() {
		return this.cause;
	}
	
	public CodedException(int code, Throwable cause) {
		super(cause);
		this.code = code;
		this.cause = cause;
	}
}
