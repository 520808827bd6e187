/*
 * Suspends work until a view's next global layout pass. On that pass the listener removes itself
 * and then resumes the continuation with Unit. Because of the removal it fires once and never
 * resumes the continuation a second time.
 */
package app.launcher;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;

public final class OneShotLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View layoutView;
    public final CancellableContinuation callback;

    public OneShotLayoutListener(ViewGroup layoutView, CancellableContinuation callback) {
        this.layoutView = layoutView;
        this.callback = callback;
    }

    @Override
    public final void onGlobalLayout() {
        layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.resumeWith(Unit.INSTANCE);
    }
}
