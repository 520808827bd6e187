package app.launcher;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * R8's merged {@code Observer { action(it) }} adapters: every kind hands each new value to its
 * action.
 */
public final class LiveDataObserver implements Observer {
    public final int kind;
    public final Function1 action;

    public LiveDataObserver(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onChanged(Object value) {
        action.invoke(value);
    }
}
