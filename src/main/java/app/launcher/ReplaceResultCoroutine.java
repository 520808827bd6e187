/*
 * Coroutine that refreshes the IconPackPicker resolved from the service locator's root scope and
 * completes with Unit. invoke builds a fresh instance through create, carrying over the handler,
 * and runs its body once.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ReplaceResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SecretCommandHandler handler;

   public ReplaceResultCoroutine(SecretCommandHandler handler, Continuation completion) {
      super(2, completion);
      this.handler = handler;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultHelper.throwOnFailure(result);
      ((IconPackPicker) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(IconPackPicker.class), null)).refresh();
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation) (new ReplaceResultCoroutine(this.handler, completion));
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      ReplaceResultCoroutine coroutine = (ReplaceResultCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      // invoke returns Unit itself, whatever invokeSuspend returns.
      return unit;
   }
}
