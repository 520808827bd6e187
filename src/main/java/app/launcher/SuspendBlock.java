/*
 * Suspending callback shape: takes a db argument and a continuation, returns any result.
 */
package app.launcher;

import kotlin.coroutines.Continuation;

public interface SuspendBlock {
  Object invoke(Object db, Continuation continuation);
}
