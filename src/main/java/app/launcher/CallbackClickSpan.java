package app.launcher;

import android.text.style.ClickableSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A clickable text span that runs its callback when tapped.
 */
public final class CallbackClickSpan extends ClickableSpan {
    public final Function0 callback;

    public CallbackClickSpan(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View widget) {
        this.callback.invoke();
    }
}
