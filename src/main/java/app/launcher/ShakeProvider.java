package app.launcher;

import androidx.lifecycle.Observer;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Observes the dialog manager's dialog state for a ServiceHelper (kind 0): each state shown, or null once none is,
 * is handed to the helper's dialog callback.
 */
public final class ShakeProvider implements Observer<SearchDialogState>, Continuation<Object> {
    public final int kind;
    public final Object owner;

    public ShakeProvider(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(SearchDialogState state) {
        DialogCallback callback = (DialogCallback) ((ServiceHelper) this.owner).primary;
        callback.invoke(state, null, this);
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    /** The callback's result when it suspended: a failure is thrown, as nothing else waits for it. */
    @Override
    public void resumeWith(Object result) {
        if (result instanceof Result.Failure) {
            throw new RuntimeException(((Result.Failure) result).exception);
        }
    }
}
