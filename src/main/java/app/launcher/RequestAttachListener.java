package app.launcher;

import android.view.View;

import coil.request.ViewTargetRequestDelegate;

import kotlinx.coroutines.Job;

/**
 * Restarts the request on attach and cancels it on detach, only once a delegate is set.
 */
public final class RequestAttachListener implements View.OnAttachStateChangeListener {
  public boolean isAttached;
  public ViewTargetRequestDelegate delegate;
  public ColorContrast requestManager;
  public Job job;

  public RequestAttachListener(View view) {}

  @Override
  public final void onViewAttachedToWindow(View view) {
    ViewTargetRequestDelegate delegate = this.delegate;
    if (delegate == null) {
      return;
    }
    // Set only when a delegate exists; it is never cleared on detach.
    isAttached = true;
    // Re-enqueues the delegate's initial request on its image loader.
    delegate.restart();
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    ViewTargetRequestDelegate delegate = this.delegate;
    if (delegate == null) {
      return;
    }
    // The job is cancelled first so it can't deliver a result to a detached view; a target that
    // is also a lifecycle observer is removed from the lifecycle before the delegate itself.
    delegate.dispose();
  }
}
