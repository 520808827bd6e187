package app.launcher;

/**
 * Passes every context operation to the delegate unchanged; cause is only stored here.
 */
public final class ThrowingDelegate implements CoroutineContextLike {
   public final CoroutineContextLike delegate;
   public final Throwable cause;

   public ThrowingDelegate(CoroutineContextLike delegate, Throwable cause) {
      // Only kept for callers; no method below reads it.
      this.cause = cause;
      this.delegate = delegate;
   }

   @Override
   public final KeyedValue get(ContextKey key) {
      return this.delegate.get(key);
   }

   @Override
   public final CoroutineContextLike minusKey(ContextKey key) {
      return this.delegate.minusKey(key);
   }

   @Override
   public final Object fold(Object initial, Function2 operation) {
      return this.delegate.fold(initial, operation);
   }

   @Override
   public final CoroutineContextLike plus(CoroutineContextLike context) {
      // The result is the delegate's combined context, so this wrapper and its cause are not kept
      // in it.
      return this.delegate.plus(context);
   }
}
