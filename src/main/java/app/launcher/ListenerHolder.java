package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The definition of an instance declared ready-made in the registry (Koin's declare): given the
 * scope and parameters, it hands back the instance it holds. R8 merged the lambdas; the index is
 * the merged lambda's case, and each case returns its held instance.
 */
public final class ListenerHolder implements Function2 {
    public final int index;
    public final Object instance;

    public ListenerHolder(int index, Object instance) {
        this.index = index;
        this.instance = instance;
    }

    @Override
    public final Object invoke(Object scope, Object params) {
        return this.instance;
    }
}
