/*
 * Builds a FeatureFlags2 for a dependency-injection scope: invoke casts its receiver to Scope3,
 * looks up three dependencies by Kotlin class and returns a new flags object. The shared INSTANCE
 * lets one stateless lambda serve every resolution.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ComponentBindingLambda extends Lambda implements Function2 {
   public static final ComponentBindingLambda INSTANCE = new ComponentBindingLambda();

   public ComponentBindingLambda() {
      // Arity 2 matches Function2: the scope receiver and a parameters argument, which invoke
      // ignores.
      super(2);
   }

   @Override
   public final Object invoke(Object receiver, Object parameters) {
      Scope3 scope = (Scope3) receiver;
      // The dependencies are resolved so that they exist, but the flags take none of them
      ComponentProvider divOutlines = (ComponentProvider) scope.get(null, Reflection.getOrCreateKotlinClass(ComponentProvider.class), null);
      AnalyticsTracker analytics = (AnalyticsTracker) scope.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null);
      SettingsProvider vault = (SettingsProvider) scope.get(null, Reflection.getOrCreateKotlinClass(SettingsProvider.class), null);
      // A new FeatureFlags2 is created on every call.
      return new FeatureFlags2();
   }
}
