/*
 * Builds an ApiClient from three objects looked up in the given scope by class key: the Context,
 * the Json instance and the MemoryCache. A single shared INSTANCE serves as the factory.
 */
package app.launcher;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.json.Json;
import org.koin.core.parameter.ParametersHolder;

public final class ContextDependencyFactory extends NumberedBase implements Function2 {
   public static final ContextDependencyFactory INSTANCE = new ContextDependencyFactory();

   public ContextDependencyFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      // Function2 hands over untyped arguments, so both are cast here; an argument of the wrong
      // type throws ClassCastException.
      Scope3 scope = (Scope3)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      Context context = (Context)scope.get(null, ClassKey.of(Context.class), null);
      Json dispatchers = (Json)scope.get(null, ClassKey.of(Json.class), null);
      return new ApiClient(context, dispatchers, (MemoryCache)scope.get(null, ClassKey.of(MemoryCache.class), null));
   }
}
