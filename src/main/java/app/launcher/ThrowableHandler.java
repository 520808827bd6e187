package app.launcher;

public abstract class ThrowableHandler implements ExceptionHandler, FunctionBase {

	/**
	 * Subclasses receive every throwable routed here, including ones they choose to ignore.
	 */
	public abstract void handleException(Throwable cause);
}
