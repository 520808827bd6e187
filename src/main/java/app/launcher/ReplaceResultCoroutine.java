package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class ReplaceResultCoroutine extends SuspendLambda implements Function2 {
   public final SecretCommandHandler handler;

   public ReplaceResultCoroutine(SecretCommandHandler handler, Continuation completion) {
      super(2, completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failure passed in from a resumed step before any work runs.
      ResultKt.throwOnFailure(result);
      ((IconPackPicker) ScopeProvider.getKoin().scopeRegistry.rootScope.get(null, Monade.getOrCreateKotlinClass(IconPackPicker.class), null)).refresh();
      return UnitResult.instance;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation) (new ReplaceResultCoroutine(this.handler, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Each call builds a fresh coroutine from the handler, so one instance can be invoked
      // repeatedly.
      ReplaceResultCoroutine coroutine = (ReplaceResultCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
      UnitResult unit = UnitResult.instance;
      coroutine.invokeSuspend(unit);
      return unit;
   }
}
