package app.launcher;

import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows a list in its scope: DialogContinuation kind 21 launches a ListUpdateBlock there with each new list.
 */
public final class ListPresenter {
    public final CoroutineScope scope;
    public List items = Collections.emptyList();

    public ListPresenter(CoroutineScope scope) {
        this.scope = scope;
    }
}
