/*
 * Supplies one dependency on demand from a Koin root scope, picking the class by an integer kind.
 * The holder and kind are fixed at construction. Each invoke call maps the kind onto one class and
 * asks the holder's root scope for an instance of it, so each instance acts as the provider for a
 * single type.
 */
package common;

import android.content.SharedPreferences;

import app.launcher.ClockWidget;
import app.launcher.FeedStore;
import app.launcher.KoinHolder;
import app.launcher.LocationCache;
import app.launcher.MorningModeScheduler;
import app.launcher.ProBadgeTracker;
import app.launcher.UploadState;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.util.SwitchCaseException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import launcher.WidgetStateStore;

/**
 * R8's merged lazy-inject lambda of the usage-report worker: resolves, from the holder's registry,
 * the instance of the type its kind stands for (the types UsageReportUploader reads them as).
 */
public final class DependencyInitializer extends Lambda<Object> implements Function0<Object> {
    public final KoinHolder holder;
    public final int kind;

    public DependencyInitializer(KoinHolder holder, int kind) {
        // Arity 0: invoke takes no arguments, as Function0 requires.
        super(0);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Class type;
        // For example, kind 9 selects SharedPreferences.class and kind 5 selects Database.class.
        switch (kind) {
            case 3:
                type = UploadState.class;
                break;
            case 4:
                type = ClockWidget.class;
                break;
            case 5:
                type = Database.class;
                break;
            case 6:
                type = WidgetStateStore.class;
                break;
            case 7:
                type = ProBadgeTracker.class;
                break;
            case 8:
                type = LocationCache.class;
                break;
            case 9:
                type = SharedPreferences.class;
                break;
            case 10:
                type = FeedStore.class;
                break;
            case 11:
                type = MorningModeScheduler.class;
                break;
            // Kinds below 3 or above 11 have no type here, so they throw instead of reaching the
            // lookup.
            default:
                throw new SwitchCaseException(kind);
        }
        // The lookup is keyed by KClass, hence the conversion; the two nulls pass no qualifier and
        // no parameters.
        return holder.getKoin().scopeRegistry.rootScope.get(null, Reflection.getOrCreateKotlinClass(type), null);
    }
}
