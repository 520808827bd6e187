/*
 * Abstract base joining ExceptionHandler and Function1; subclasses implement handleException.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public abstract class ThrowableHandler implements ExceptionHandler, Function1 {

	public abstract void handleException(Throwable cause);
}
