/*
 * Coroutine step that asks the Sesame frontend library to switch its integration on or off for the
 * context held by a ShortcutOptions. It passes a callback carrying the same options, the weak
 * reference and the requested state, so the outcome is reported through that callback rather than
 * through the return value. invoke is the three-argument entry point: it builds a fresh task with
 * the same options, reference and continuation, then runs that task's invokeSuspend directly. The
 * action context and view arguments reach invokeWithView but are not used there.
 */
package app.launcher;

import android.view.View;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import ninja.sesame.lib.bridge.v1.SesameFrontend;

// Coroutine body that switches the Sesame integration on (classId 0) or off (any other id).
public final class IntegrationStateTask extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * invokeWithView copies this into the fresh task as 0 when it is 0 and as 1 otherwise, so the
     * requested state carries over.
     */
    public final int classId;
    public final ShortcutOptions shortcutOptions;
    /**
     * Handed unchanged to the callback; being a WeakReference, holding it does not keep its
     * referent alive.
     */
    public final WeakReference ref;

    public IntegrationStateTask(ShortcutOptions shortcutOptions, WeakReference weakReference,
            Continuation continuation, int i) {
        // 3 matches the arity of the Function3 this class implements.
        super(3, continuation);
        this.classId = i;
        this.shortcutOptions = shortcutOptions;
        this.ref = weakReference;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        ShortcutOptions shortcutOptions = this.shortcutOptions;
        WeakReference weakReference = this.ref;
        switch (i) {
            case 0: {
                ResultHelper.throwOnFailure(obj);
                // getClass() here serves only as a null check on the options before their context
                // is read.
                shortcutOptions.getClass();
                IntegrationStateCallback callback =
                        new IntegrationStateCallback(shortcutOptions, weakReference, true);
                // The true flag given to the callback records which state was requested, so the
                // callback can report the result for that state.
                SesameFrontend.setIntegrationState(shortcutOptions.context, true, callback);
                return unit;
            }
            default: {
                ResultHelper.throwOnFailure(obj);
                shortcutOptions.getClass();
                IntegrationStateCallback callback =
                        new IntegrationStateCallback(shortcutOptions, weakReference, false);
                SesameFrontend.setIntegrationState(shortcutOptions.context, false, callback);
                return unit;
            }
        }
    }

    public final Object invokeWithView(ActionContext actionContext, View view,
            Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.classId;
        ShortcutOptions shortcutOptions = this.shortcutOptions;
        WeakReference weakReference = this.ref;
        switch (i) {
            case 0:
                // A new task is built and run on every invocation, so this instance's own fields
                // are never changed.
                new IntegrationStateTask(shortcutOptions, weakReference, continuation, 0)
                        .invokeSuspend(unit);
                return unit;
            default:
                new IntegrationStateTask(shortcutOptions, weakReference, continuation, 1)
                        .invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invoke(Object actionContext, Object view, Object continuation) {
        // Both branches cast the arguments the same way; the classId only matters later, inside
        // invokeWithView.
        switch (this.classId) {
            case 0:
                return invokeWithView((ActionContext) actionContext, (View) view,
                        (Continuation) continuation);
            default:
                return invokeWithView((ActionContext) actionContext, (View) view,
                        (Continuation) continuation);
        }
    }
}
