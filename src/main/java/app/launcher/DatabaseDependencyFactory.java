/*
 * Builds an ItemParams from nine objects fetched from the given scope by class key, in the order
 * its constructor takes them: Context, IconCacheStore, Clock, Database, AnalyticsTracker,
 * ChangeListener, IconShapeSettings, CoroutineScope and Analytics. One shared INSTANCE acts as the
 * factory.
 */
package app.launcher;

import android.content.Context;

import dralalio.launcher.savesystem.Database;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import launcher.IconCacheStore;
import org.koin.core.parameter.ParametersHolder;

public final class DatabaseDependencyFactory extends NumberedBase implements Function2 {
   public static final DatabaseDependencyFactory INSTANCE = new DatabaseDependencyFactory();

   public DatabaseDependencyFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope3 scope = (Scope3)scopeArg;
      ParametersHolder parameters = (ParametersHolder)parametersArg;
      // Java evaluates these lookups left to right, so if one throws, the later ones never run and
      // no ItemParams is built.
      return new ItemParams((Context) scope.get(null, ClassKey.of(Context.class), null), (IconCacheStore)scope.get(null, ClassKey.of(IconCacheStore.class), null), (Clock)scope.get(null, ClassKey.of(Clock.class), null), (Database)scope.get(null, ClassKey.of(Database.class), null), (AnalyticsTracker)scope.get(null, ClassKey.of(AnalyticsTracker.class), null), (ChangeListener)scope.get(null, ClassKey.of(ChangeListener.class), null), (IconShapeSettings)scope.get(null, ClassKey.of(IconShapeSettings.class), null), (CoroutineScope)scope.get(null, ClassKey.of(CoroutineScope.class), null), (Analytics)scope.get(null, ClassKey.of(Analytics.class), null));
   }
}
