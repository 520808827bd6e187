/*
 * Handles a failed Lottie load reported through ResultCallback, which delivers the error as an
 * Object that accept casts to Throwable.
 */
package app.launcher;

import com.airbnb.lottie.LottieAnimationView;

// Shows the fallback image, then forwards the error to the view's failure listener.
public final class LottieFailureListener implements ResultCallback {
    public final LottieAnimationView animationView;

    public LottieFailureListener(LottieAnimationView lottieAnimationView) {
        this.animationView = lottieAnimationView;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        LottieAnimationView view = this.animationView;
        int i = view.fallbackResource;
        // A fallback resource of 0 means none is set, so the view's image stays as it is.
        if (i != 0) {
            view.setImageResource(i);
        }
        ResultCallback listener = view.failureListener;
        // A view without its own listener sends the error to the library-wide default.
        if (listener == null) {
            listener = LottieAnimationView.DEFAULT_FAILURE_LISTENER;
        }
        listener.accept(th);
    }
}
