/*
 * Factory lambda that builds a ContextBindingHolder from the scope's Context and Analytics
 * entries. The receiver must be a Scope3, and the second argument is not used.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextBindingLambda extends Lambda implements Function2 {
   public static final ContextBindingLambda INSTANCE = new ContextBindingLambda();

   public ContextBindingLambda() {
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope3 scope = (Scope3) receiver;
      // Context is resolved before Analytics, so if Context cannot be resolved the Analytics
      // lookup never runs.
      return new ContextBindingHolder((Context) scope.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (Analytics) scope.get(null, Reflection.getOrCreateKotlinClass(Analytics.class), null));
   }
}
