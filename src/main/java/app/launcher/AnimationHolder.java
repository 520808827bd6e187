package app.launcher;

import androidx.core.os.CancellationSignal;
import androidx.fragment.app.SpecialEffectsController.Operation;

/** A fragment operation's animation effect (ViewAnimationListener's holder): its end completes the effect. */
public final class AnimationHolder extends TransitionCallback {
    public AnimationHolder(Operation operation, CancellationSignal signal) {
        super(operation, signal);
    }

    public final void onTransitionEnd() {
        complete();
    }
}
