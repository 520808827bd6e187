package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Dependency factory that pulls Context, SharedPreferences and IconModel from the scope and builds
 * a DeviceProfile.
 */
public final class PrivacyModule extends AbstractFunction implements Function2 {
  public static final PrivacyModule INSTANCE = new PrivacyModule();

  public PrivacyModule() {
    super(2);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Scope2 scope = (Scope2) obj;
    Continuation params = (Continuation) obj2;
    Context context = (Context) scope.get(null,  ClassRefs.keyOf(Context.class), null);
    SharedPreferences sharedPreferences = (SharedPreferences) scope.get(null,  ClassRefs.keyOf(SharedPreferences.class), null);
    IconModel iconModel = (IconModel) scope.get(null,  ClassRefs.keyOf(IconModel.class), null);
    // The last DeviceProfile dependency is wrapped lazily, so it is created from the scope only
    // when first used, not here.
    StateMachineTask kClass = new StateMachineTask(scope, 7);
    return new DeviceProfile(context, sharedPreferences, iconModel, new LazyProvider(kClass));
  }
}
