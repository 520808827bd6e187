/*
 * One-argument function, shared as INSTANCE, that takes an IconPackChangeListener, calls its
 * onChanged method and returns Unit; any other argument type throws ClassCastException.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class CloseAction extends Lambda implements Function1 {
    public static final CloseAction INSTANCE = new CloseAction();

    public CloseAction() {
        super(1);
    }

    @Override
    public final Object transform(Object p1) {
        IconPackChangeListener iconPackChangeListener = (IconPackChangeListener) p1;
        iconPackChangeListener.onChanged();
        return Unit.INSTANCE;
    }
}
