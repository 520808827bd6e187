/*
 * A zero-argument function that maps its kind to one class and asks the holder's Koin root scope
 * for the instance bound to that class. Kinds 4 through 13 are accepted, and kinds 10 and 13 both
 * map to Json. Any other kind is only rejected when invoke runs, not at construction. Each invoke
 * repeats the lookup.
 */
package shared;


import app.launcher.ApiClient;
import app.launcher.AssistantIconSync;
import app.launcher.AppMapHolder;
import app.launcher.IconPackManager;
import app.launcher.KoinHolder;
import app.launcher.LockScreenDefaults;
import app.launcher.ProStore;
import app.launcher.SettingsStore4;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.serialization.json.Json;

/**
 * R8's merged lazy-inject lambda of the custom-icon upload worker: resolves, from the holder's
 * registry, the instance of the type its kind stands for (kinds 4-11 in the order of the worker's
 * fields, typed as CustomIconUploadTask reads them).
 */
public final class KoinDependencyInitializer extends Lambda<Object> implements Function0<Object> {
    public final KoinHolder holder;
    /**
     * Fixed at construction and selects the class looked up; for example, kind 7 resolves Database
     * and kind 11 resolves ApiClient.
     */
    public final int kind;

    public KoinDependencyInitializer(KoinHolder holder, int kind) {
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class type;
        switch (kind) {
            case 4:
                type = AssistantIconSync.class;
                break;
            case 5:
                type = ProStore.class;
                break;
            case 6:
                type = SettingsStore4.class;
                break;
            case 7:
                type = Database.class;
                break;
            case 8:
                type = IconPackManager.class;
                break;
            case 9:
                type = AppMapHolder.class;
                break;
            case 10:
                type = Json.class;
                break;
            case 11:
                type = ApiClient.class;
                break;
            case 12:
                type = LockScreenDefaults.class;
                break;
            case 13:
                type = Json.class;
                break;
            default:
                // Kinds outside 4 to 13, such as 0 or 14, end here with an exception instead of a
                // lookup.
                throw new SwitchCaseException(kind);
        }
        // Reflection turns the Java class into a KClass. The two null arguments pass no qualifier
        // and no parameters, so the unqualified binding for that type is returned; for example,
        // kind 9 yields the AppMapHolder instance.
        return holder.getKoin().scopeRegistry.rootScope.get(null, Reflection.getOrCreateKotlinClass(type), null);
    }
}
