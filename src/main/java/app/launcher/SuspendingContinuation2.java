/*
 * Holds the resumable state for the suspending PackageInfoBase.loadItem. On resume it stores the
 * result and sets the sign bit of label, then calls loadItem again with itself, so the call
 * continues from its saved label and task.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import launcher.PackageInfoBase;

public final class SuspendingContinuation2 extends ContinuationImpl {
   public int label;
   public PackageInfoBase task;
   public final PackageInfoBase body;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.body.loadItem(null, this);
   }

   public SuspendingContinuation2(PackageInfoBase body, Continuation continuation) {
      super(continuation);
      this.body = body;
   }
}
