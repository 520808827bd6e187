/*
 * CoroutineContext that pairs a delegate context with a Throwable. Each of its four operations
 * forwards to delegate unchanged, so lookups behave as they do on delegate. minusKey and plus
 * return delegate's own results, which no longer carry cause.
 */
package app.launcher;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ThrowingDelegate implements CoroutineContext {
   public final CoroutineContext delegate;
   public final Throwable cause;

   public ThrowingDelegate(CoroutineContext delegate, Throwable cause) {
      this.cause = cause;
      this.delegate = delegate;
   }

   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key key) {
      return this.delegate.get(key);
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return this.delegate.plus(context);
   }
}
