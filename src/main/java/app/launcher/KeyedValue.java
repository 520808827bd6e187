/*
 * A CoroutineContext that reports the Key it is stored under.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

public interface KeyedValue extends CoroutineContext {
    CoroutineContext.Key getKey();
}
