/*
 * Drives a two-argument suspend lambda through its steps. invoke builds a fresh copy through
 * create and starts it with Unit, ignoring the scope beyond its cast. invokeSuspend then switches
 * on label, which is the only state kept between a suspension and its resumption.
 */
package app.launcher;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * LauncherStartup's database job: runs DatabaseSetupCoroutine.kt's setupDatabase (opens the Room
 * database with its migrations) and completes with the LauncherSnapshot it returns.
 */
public final class DatabaseSetupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public int label;

    public DatabaseSetupCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DatabaseSetupCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here.
        return ((DatabaseSetupCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultHelper.throwOnFailure(obj);
                // The label is set before the call so that, if setupDatabase suspends, the
                // resumption lands in case 1 instead of starting the setup again.
                this.label = 1;
                Object snapshot = DatabaseSetupCoroutineKt.setupDatabase(this.context, this);
                // This is either the snapshot itself or the suspension marker, passed back
                // unchanged either way.
                return snapshot;
            case 1:
                // On resumption, obj holds setupDatabase's outcome: a failure is rethrown,
                // otherwise the snapshot is returned.
                ResultHelper.throwOnFailure(obj);
                return obj;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
