/*
 * Runs one of three dialog-sheet click actions as a three-argument suspend lambda, chosen by kind.
 * Kind 0 opens a link in a custom tab, logs an event and calls an optional callback; kind 1
 * dismisses the sheet's dialog and starts a screen transition; any other kind opens the purchase
 * screen for a non-premium account. invoke forwards to create, which copies kind and arguments
 * into a fresh instance, attaches the sheet (and, for the default kind, the clicked view) and then
 * calls invokeSuspend directly, so the action runs within that call.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import android.content.Intent;
import android.view.View;

import launcher.PackageInfoBase;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

// Several coroutine bodies share this class; kind selects which one runs.
public final class ContinuationCoroutine
        extends SuspendLambda implements DialogCallback {

    /**
     * Only 0 and 1 have their own branches; every other value, including the 2 set by the
     * AccountInfo constructor, takes the default branch.
     */
    public final int kind;

    /**
     * Not final because the default kind gets its View here from create after construction.
     */
    public Object extra;
    public final Object arg1;
    public final Object arg2;
    /**
     * Set by create before invokeSuspend runs; kinds 0 and 1 dereference it unconditionally.
     */
    public SimpleDialogSheet owner;

    public ContinuationCoroutine(Object extra, Object arg1, Object arg2, Continuation continuation, int kind) {
        // Arity 3 matches the three parameters of invoke: sheet, view and continuation.
        super(3, continuation);
        this.kind = kind;
        this.extra = extra;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Leaves extra null; create fills it with the clicked view before invokeSuspend reads it.
     */
    public ContinuationCoroutine(AccountInfo arg1, AccountInfo arg2, Continuation continuation) {
        super(3, continuation);
        kind = 2;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Each call builds a fresh coroutine with the same kind and arguments, attaches the sheet and
     * runs it at once. It always returns Unit.
     */
    public final Object create(
            SimpleDialogSheet simpleDialogSheet,
            View v,
            Continuation c
    ) {
        Object _arg1;
        Object _arg2;

        Unit s2 = Unit.INSTANCE;
        // The default branch sits before case 0, so case 0 falls out of the switch into the
        // construction below it.
        switch (kind) {
            case 1:
                ContinuationCoroutine coroutine = new ContinuationCoroutine(
                        (ScreenHost) extra,
                        (PackageInfoBase) arg1,
                        (IconPackResources) arg2,
                        c,
                        1
                );
                coroutine.owner = simpleDialogSheet;
                // Passing Unit straight to invokeSuspend runs the body right away instead of
                // through the coroutine machinery.
                coroutine.invokeSuspend(s2);
                return s2;
            default:

                ContinuationCoroutine coroutine2 = new ContinuationCoroutine(
                        (AccountInfo) arg1,
                        (AccountInfo) arg2,
                        c
                );
                coroutine2.owner = simpleDialogSheet;
                coroutine2.extra = v;
                coroutine2.invokeSuspend(s2);
                return s2;
            case 0:
                _arg1 = arg1;
                _arg2 = arg2;
        }

        ContinuationCoroutine coroutine3 = new ContinuationCoroutine(
                (DialogSpec) extra,
                (ProviderPair) _arg1,
                (Function1) _arg2,
                c,
                0
        );

        coroutine3.owner = simpleDialogSheet;
        coroutine3.invokeSuspend(s2);
        return s2;
    }

    @Override
    public final Object invoke(
            Object simpleDialogSheet,
            Object v,
            Object c
    ) {
        // Every branch makes the same call; kind matters only inside create and invokeSuspend.
        switch (kind) {
            case 0:
                return create((SimpleDialogSheet) simpleDialogSheet, (View) v, (Continuation) c);
            case 1:
                return create((SimpleDialogSheet) simpleDialogSheet, (View) v, (Continuation) c);
            default:
                return create((SimpleDialogSheet) simpleDialogSheet, (View) v, (Continuation) c);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit suspended = Unit.INSTANCE;

        switch (this.kind) {
            case 1:
                ResultHelper.throwOnFailure(result);
                // The sheet's dialog is closed before the transition starts.
                DialogHost dialog = (DialogHost) this.owner.dialogHost;
                dialog.dismiss();

                ScreenHost screenHost = (ScreenHost) extra;
                PackageInfoBase item = (PackageInfoBase) arg1;
                screenHost.startTransition((IconPackResources) arg2, item);
                break;

            default:
                ResultHelper.throwOnFailure(result);

                // arg1 must be non-null here, since its state is read before arg2 is checked.
                boolean isPro = ((AccountInfo) arg1).state.isPremium;

                SimpleDialogSheet s = (SimpleDialogSheet) owner;
                View v = (View) extra;
                // Example: arg2 null with isPremium false opens the purchase screen; isPremium
                // true, or any non-null arg2, does nothing.
                if ((AccountInfo) arg2 == null && !isPro) {
                    ContextHolder2 parentContext = (ContextHolder2) s.owner;
                    Intent i = new Intent(parentContext, PurchaseProActivity.class);
                    ViewUtils.startActivityFromView(parentContext, i, v);
                }
                break;

            case 0:
                ResultHelper.throwOnFailure(result);
                // The context comes from the sheet's root view, so the sheet must still hold a
                // view at this point.
                BrowserHelper.openCustomTab(owner.rootView.getContext(), ((DialogSpec) extra).url);
                CursorUtil.logEvent(((ProviderPair) arg1).settings, "changelog_blogpost_opened");

                Function1 onLink = (Function1) arg2;
                // The callback is optional; when it is null, only the tab and the log event
                // happen.
                if (onLink != null) {
                    onLink.invoke((DialogSpec) extra);
                }
        }

        return suspended;
    }
}
