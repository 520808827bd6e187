/*
 * Holds a coroutine context and two parallel arrays, bindArgs and binders, both sized by the
 * constructor's count; bindIndex starts at 0.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;

public final class BindableQuery {
    public final CoroutineContext database;
    public final Object[] bindArgs;
    public final Binder[] binders;
    public int bindIndex;

    public BindableQuery(CoroutineContext coroutineContextLike, int i) {
        this.database = coroutineContextLike;
        this.bindArgs = new Object[i];
        this.binders = new Binder[i];
    }
}
