/*
 * Stateless two-argument function that passes the view to the holder's callback and returns Unit.
 */
package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ViewAttachFunction extends Lambda implements Function2 {
    /**
     * Holds no state, so a single shared instance serves every caller.
     */
    public static final ViewAttachFunction INSTANCE = new ViewAttachFunction();

    @Override
    public final Object invoke(Object view, Object sink) {
        // Arguments of other types throw ClassCastException here.
        View view2 = (View) view;
        ViewCallbackHolder sink2 = (ViewCallbackHolder) sink;
        sink2.callback.invoke(view2);
        return Unit.INSTANCE;
    }
    public ViewAttachFunction() {
        super(2);
    }
}
