/*
 * Factory function that a Koin scope calls to build a DeviceProfile. It resolves the Context,
 * SharedPreferences and IconModel from the given scope by class key. It passes the fourth
 * dependency as a LazyProvider around a StateMachineTask that keeps the same scope. It holds no
 * state, so the single INSTANCE serves every call.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class PrivacyModule extends Lambda implements Function2 {
  public static final PrivacyModule INSTANCE = new PrivacyModule();

  public PrivacyModule() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope3 scope = (Scope3) obj;
    ParametersHolder params = (ParametersHolder) obj2;
    Context context = (Context) scope.get(null,  ClassKey.of(Context.class), null);
    SharedPreferences sharedPreferences = (SharedPreferences) scope.get(null,  ClassKey.of(SharedPreferences.class), null);
    IconModel iconModel = (IconModel) scope.get(null,  ClassKey.of(IconModel.class), null);
    StateMachineTask kClass = new StateMachineTask(scope, 7);
    return new DeviceProfile(context, sharedPreferences, iconModel, new LazyProvider(kClass));
  }
}
