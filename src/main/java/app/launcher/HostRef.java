package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** A settings page's host (PreferenceOwner.host): the scope the page's work runs in, handed on to what it opens. */
public interface HostRef extends CoroutineScope {
}
