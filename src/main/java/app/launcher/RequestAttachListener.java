package app.launcher;

import android.view.View;

import coil.request.ViewTargetRequestDelegate;
import coil.target.GenericViewTarget;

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
    RequestRestarter restarter = (RequestRestarter) delegate.imageLoader;
    restarter.restart(delegate.initialRequest);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    ViewTargetRequestDelegate delegate = this.delegate;
    if (delegate == null) {
      return;
    }
    // The job is cancelled first so it can't deliver a result to a detached view.
    delegate.job.cancel(null);
    GenericViewTarget<?> target = delegate.target;
    // Targets that are also lifecycle hosts are handed to the tracker before the delegate itself.
    if (target instanceof ViewTargetHost) {
      RequestTracker requestTracker = delegate.lifecycle;
      requestTracker.handleRequest(target);
    }
    delegate.lifecycle.handleRequest(delegate);
  }
}
