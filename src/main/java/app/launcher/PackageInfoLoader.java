/*
 * Coroutine body that loads a package's app info together with its icon-pack icon. create copies
 * the captured loader, package name and host into a fresh instance for each run, and invoke starts
 * that instance with Unit. invokeSuspend never suspends: it looks up the AppInfo through the
 * loader's PackageManager and returns null when there is none. Otherwise it returns a Pair of that
 * info and the icon from getPackIcon.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import launcher.IconLoader;

public final class PackageInfoLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String packageName;
    public final IconLoader context;
    public final WidgetHost dataSource;

    public PackageInfoLoader(IconLoader iconLoader, String packageName, WidgetHost widgetHost, Continuation completion) {
        super(2, completion);
        this.context = iconLoader;
        this.packageName = packageName;
        this.dataSource = widgetHost;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        IconLoader context = this.context;
        WidgetHost dataSource = this.dataSource;

        return new PackageInfoLoader(context, packageName, dataSource, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PackageInfoLoader) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        // Calling getClass() only dereferences the repository, so a null repository throws
        // NullPointerException here, before any lookup.
        this.context.iconPackRepository.getClass();
        PackageManager packageManager = this.context.packageManager;
        AppInfo infoOrNull = PackageLabelLoader.loadAppInfo(packageManager, this.packageName);
        if (infoOrNull == null) {
            return null;
        }
        // The host must be a Context (the activity), otherwise this cast throws ClassCastException.
        Context widgetHostImpl = (Context) this.dataSource;
        // Same dereference check on the host after the cast, so a null host fails here rather than
        // inside getPackIcon.
        widgetHostImpl.getClass();
        return new Pair(infoOrNull, this.context.getPackIcon(widgetHostImpl, this.packageName));
    }
}
