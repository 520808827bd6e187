package app.launcher;

import java.util.concurrent.Callable;

/**
 * A unit of work run for its result (DeleteSessionTask), held by CallableTask as a Callable.
 */
public interface TaskCallable extends Callable {
}
