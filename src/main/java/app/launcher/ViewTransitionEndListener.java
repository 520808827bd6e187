/*
 * Finishes a fragment view's animated transition when its Animator ends. It releases the view from
 * the container's transition hold, applies the operation's final state to the view when isRemoved
 * is set, and then signals the callback.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController.Operation;

import java.util.Objects;

public final class ViewTransitionEndListener extends AnimatorListenerAdapter {

	public final Operation fragmentState;

	public final ViewGroup container;

	public final boolean isRemoved;

	public final View transitioningView;

	public final TransitionCallback transitionCallback;

	public ViewTransitionEndListener(ViewGroup container, View view, boolean isRemoved, Operation fragmentState, TransitionCallback transitionCallback) {
		this.container = container;
		this.transitioningView = view;
		this.isRemoved = isRemoved;
		this.fragmentState = fragmentState;
		this.transitionCallback = transitionCallback;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Ends the hold begun by startViewTransition, so the container can now detach the view if
		// it was removed.
		container.endViewTransition(transitioningView);

		if (isRemoved) {
			// Runs before complete() so the view already shows its final state when the operation
			// is reported finished.
			fragmentState.getFinalState().applyState(transitioningView);
		}

		transitionCallback.complete();

		if (FragmentManager.isLoggingEnabled(2)) {
			Objects.toString(fragmentState);
		}
	}

}
