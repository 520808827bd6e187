package app.launcher;

import android.view.ViewTreeObserver;

import coil.size.Size;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Waits for a pre-draw pass until AttachedViewKey's view has a size, then removes itself and resumes
 * the waiting continuation with that size (once).
 */
public final class PreDrawSizeListener implements ViewTreeObserver.OnPreDrawListener {
    public final AttachedViewKey key;
    public final ViewTreeObserver observer;
    public final CancellableContinuationImpl continuation;
    public boolean resumed;

    public PreDrawSizeListener(AttachedViewKey key, ViewTreeObserver observer, CancellableContinuationImpl continuation) {
        this.key = key;
        this.observer = observer;
        this.continuation = continuation;
    }

    @Override
    public boolean onPreDraw() {
        Size size = Utils.computeViewSize(key);
        if (size != null) {
            ViewTreeObserver live = observer.isAlive() ? observer : key.view.getViewTreeObserver();
            live.removeOnPreDrawListener(this);
            if (!resumed) {
                resumed = true;
                continuation.resumeWith(size);
            }
        }
        return true;
    }
}
