/*
 * Coroutine body that returns, as a Boolean, whether removable external storage is currently
 * mounted. invoke builds a fresh instance through create and runs invokeSuspend. invokeSuspend
 * checks the primary external storage if it is removable, and otherwise the first removable
 * app-specific external files directory. Any exception is sent to CrashReporter, and the result
 * stays false.
 */
package app.launcher;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ExternalStorageCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ExternalStorageCheck(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ExternalStorageCheck(context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExternalStorageCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any storage check
        // runs.
        ResultHelper.throwOnFailure(obj);
        Context appContext = context;
        boolean mounted = false;
        try {
            if (Environment.isExternalStorageRemovable()) {
                // The state is compared with the literal "mounted", the value of
                // Environment.MEDIA_MOUNTED, so read-only or unmounted states give false.
                mounted = StringUtils.areEqual("mounted", Environment.getExternalStorageState());
            } else {
                // look for the first removable external files dir
                File file = null;
                File[] externalFilesDirs = appContext.getExternalFilesDirs(null);
                if (externalFilesDirs != null) {
                    for (File candidate : externalFilesDirs) {
                        if (candidate != null && Environment.isExternalStorageRemovable(candidate)) {
                            file = candidate;
                            break;
                        }
                    }
                    // When no directory is removable, file stays null and mounted stays false.
                    if (file != null) {
                        mounted = StringUtils.areEqual(Environment.getExternalStorageState(file), "mounted");
                    }
                }
            }
        } catch (Exception e) {
            CrashReporter.report(e);
        }
        return mounted;
    }
}
