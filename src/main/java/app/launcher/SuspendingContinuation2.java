package app.launcher;

public final class SuspendingContinuation2 extends ContinuationImpl3 {
   public int label;
   public LauncherItem task;
   public final LauncherItem body;
   public Object result;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label so loadItem can tell it is being resumed with this continuation
      // rather than called fresh.
      this.label |= Integer.MIN_VALUE;
      return this.body.loadItem(null, this);
   }

   public SuspendingContinuation2(LauncherItem body, Continuation continuation) {
      super(continuation);
      this.body = body;
   }
}
