package app.launcher;

import android.content.Context;

/**
 * Koin-style factory that builds a ContextBindingHolder from the Context and Analytics resolved in
 * the receiver scope; the second argument is ignored.
 */
public final class ContextBindingLambda extends AbstractFunction implements Function2 {
   public static final ContextBindingLambda INSTANCE = new ContextBindingLambda();

   public ContextBindingLambda() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope3 scope = (Scope3) receiver;
      return new ContextBindingHolder((Context) scope.get(null, Monade.getOrCreateKotlinClass(Context.class), null), (Analytics) scope.get(null, Monade.getOrCreateKotlinClass(Analytics.class), null));
   }
}
