package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine scope a tile and its sheet adapter launch their work in.
 */
public interface ContextScope extends CoroutineScope {
}
