package app.launcher;

import android.content.Context;

public final class ContextSupplier implements ValueProvider {
    public final UndoFragment owner;

    public final Context getContext() {
        Context context = this.owner.context;
        // The context is checked before it is returned, both here and in getValue().
        ResultHelper.checkContext(context);
        return context;
    }

    @Override
    public final Object getValue() {
        Context context = this.owner.context;
        ResultHelper.checkContext(context);
        return context;
    }

    public ContextSupplier(UndoFragment owner) {
        this.owner = owner;
    }
}
