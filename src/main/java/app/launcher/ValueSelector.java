package app.launcher;

import kotlin.jvm.internal.Lambda;

public final class ValueSelector extends Lambda implements Function1 {
    public static final ValueSelector INSTANCE = new ValueSelector();
    
    @Override
    public final java.lang.Object transform(java.lang.Object p0) {
        // Any argument other than a ValueHolder throws ClassCastException.
        ValueHolder holder = (ValueHolder) p0;
        return holder.value;
    }
    
    public ValueSelector() {
        // An arity of 1 means one argument is taken.
        super(1);
    }
}
