package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
   public AsyncSource delegate;
   public Object result;
   public int state;
   public final AsyncSource owner;

   public LoadContinuation(AsyncSource owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of the state to mark the continuation as resumed.
      this.state |= 0x80000000;
      return AsyncSource.load(this.owner, null, this);
   }
}
