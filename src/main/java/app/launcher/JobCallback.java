package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/**
 * The scope the add-shortcut screen runs its jobs in (ActionLambda 4 launches ShortcutCreationJob in it).
 */
public interface JobCallback extends CoroutineScope {
}
