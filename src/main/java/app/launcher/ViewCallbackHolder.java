package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The holder that ViewAttachFunction hands a view to: it keeps the callback that receives the
 * view.
 */
public final class ViewCallbackHolder {
    public final Function1<View, Unit> callback;

    public ViewCallbackHolder(Function1<View, Unit> callback) {
        this.callback = callback;
    }
}
