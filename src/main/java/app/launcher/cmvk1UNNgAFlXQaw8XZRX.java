package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8's scrambled holder that ViewAttachFunction hands a view to: it keeps the callback that
 * receives the view ({@code vsR42pFM4hcyhyMQXw6Cbo}). No other file names it, so only that use
 * shows.
 */
public final class cmvk1UNNgAFlXQaw8XZRX {
    public final Function1<View, Unit> vsR42pFM4hcyhyMQXw6Cbo;

    public cmvk1UNNgAFlXQaw8XZRX(Function1<View, Unit> callback) {
        this.vsR42pFM4hcyhyMQXw6Cbo = callback;
    }
}
