package app.launcher;

import androidx.lifecycle.Observer;

/**
 * A LiveData Observer that hands each value to a function (Kotlin's SAM adapter). Two adapters
 * over the same function are equal, so removeObserver(new ObserverAdapter(k, fn)) removes the one
 * added with that function.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    public final kotlin.jvm.functions.Function1 function;

    public ObserverAdapter(int kind, kotlin.jvm.functions.Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ObserverAdapter && function.equals(((ObserverAdapter) other).function);
    }

    @Override
    public final int hashCode() {
        return function.hashCode();
    }
}
