package app.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public final class ViewTransitionEndListener extends AnimatorListenerAdapter {

	public final ViewCallback fragmentState;

	public final ViewGroup container;

	public final boolean isRemoved;

	public final View transitioningView;

	public final TransitionCallback transitionCallback;

	public ViewTransitionEndListener(ViewGroup container, View view, boolean isRemoved, ViewCallback fragmentState, TransitionCallback transitionCallback) {
		this.container = container;
		this.transitioningView = view;
		this.isRemoved = isRemoved;
		this.fragmentState = fragmentState;
		this.transitionCallback = transitionCallback;
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		// Ends the container's hold on the view before it is dropped from the state's list, so a
		// removed view really detaches; only then is the callback completed.
		container.endViewTransition(transitioningView);

		if (isRemoved) {
			fragmentState.container.remove(transitioningView);
		}

		transitionCallback.complete();

		if (Logger.isLoggable(2)) {
			Objects.toString(fragmentState);
		}
	}

}
