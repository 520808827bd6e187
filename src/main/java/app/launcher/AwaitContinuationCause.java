/*
 * Works out which failure to report for a continuation waiting on a deferred job, checking that
 * job's own state before falling back to its parent.
 */
package app.launcher;

public final class AwaitContinuationCause extends DispatchAdapterResource {
  public final Job2 deferred;

  public AwaitContinuationCause(CoroutineContinuation delegate, Job2 deferred) {
    super(1, delegate);
    this.deferred = deferred;
  }

  @Override
  public final Throwable getException(Job2 parent) {
    Object nativeJob = deferred.getState();
    if (nativeJob instanceof FinishingJobState) {
      Throwable fromException = ((FinishingJobState) nativeJob).rootCause();
      if (fromException != null) {
        return fromException;
      }
    }

    // A completed-with-exception state yields its cause; any other state defers to the parent's
    // cancellation cause.
    return nativeJob instanceof ExceptionalCompletion ? ((ExceptionalCompletion) nativeJob).cause : parent.cancellationCause();
  }

  @Override
  public final String nameString() {
    return "AwaitContinuation";
  }
}
