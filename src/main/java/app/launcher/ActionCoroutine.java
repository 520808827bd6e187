/*
 * Defines a coroutine body with four fixed actions, each opening a system screen or an outside
 * page from a dialog sheet. The body is chosen by actionId: 0 searches the app store for icon
 * packs, 1 opens a help article, 2 opens date settings, and any other id opens this app's
 * open-by-default settings. invoke takes the sheet, view and continuation, and execute copies them
 * into a fresh instance and runs invokeSuspend on the caller's thread. That instance then launches
 * the intent through ViewUtils.launchIntent.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ActionCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set by execute on the fresh instance before invokeSuspend reads it; invokeSuspend runs on a
     * fresh instance, so these are null on the instance that only dispatches.
     */
    public SimpleDialogSheet sheet;
    public View view;

    /**
     * Fixed at construction and read by all three switches; the value picks the action.
     */
    public final int actionId;
    public ActionCoroutine(int i, Continuation continuation) {
        super(3, continuation);
        this.actionId = i;
    }

    /**
     * Never suspends: it runs the whole action at once and returns Unit. The default branch builds
     * its instance with id 3, so an id outside 0–2 still maps to the same final action.
     */
    public final Object execute(SimpleDialogSheet sheet, View view, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                ActionCoroutine coroutine = new ActionCoroutine(0, continuation);
                coroutine.sheet = sheet;
                coroutine.view = view;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ActionCoroutine coroutine = new ActionCoroutine(1, continuation);
                coroutine.sheet = sheet;
                coroutine.view = view;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                ActionCoroutine coroutine = new ActionCoroutine(2, continuation);
                coroutine.sheet = sheet;
                coroutine.view = view;
                coroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                ActionCoroutine coroutine = new ActionCoroutine(3, continuation);
                coroutine.sheet = sheet;
                coroutine.view = view;
                coroutine.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result = Unit.INSTANCE;
        switch (this.actionId) {
            case 0: {
                // Search the store for icon packs
                ResultHelper.throwOnFailure(obj);
                SimpleDialogSheet task = this.sheet;
                // The store query is a localized resource string, URI-encoded so that spaces or
                // symbols in a translation do not break the query string.
                String string = task.getContext().getString(R.string.pref_icon_pack);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(AudioStreamMapper.join("market://search?q=", Uri.encode(string), "&c=apps")));
                // The view is passed along with the context; each case finishes with the same
                // launch call.
                ViewUtils.launchIntent(task.getContext(), intent, this.view);
                break;
            }
            case 1: {
                ResultHelper.throwOnFailure(obj);
                SimpleDialogSheet task = this.sheet;
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/132-unsupported-shortcuts"));
                ViewUtils.launchIntent(task.getContext(), intent, this.view);
                break;
            }
            case 2: {
                ResultHelper.throwOnFailure(obj);
                SimpleDialogSheet task = this.sheet;
                // Plain settings action with no data URI, so the system opens its general date and
                // time screen.
                Intent intent = new Intent("android.settings.DATE_SETTINGS");
                ViewUtils.launchIntent(task.getContext(), intent, this.view);
                break;
            }
            default: {
                ResultHelper.throwOnFailure(obj);
                SimpleDialogSheet task = this.sheet;
                // The "package:" URI scopes the settings screen to this app's own package rather
                // than a generic list.
                Intent intent = new Intent("android.settings.APP_OPEN_BY_DEFAULT_SETTINGS", Uri.parse("package:" + task.getContext().getPackageName()));
                ViewUtils.launchIntent(task.getContext(), intent, this.view);
                break;
            }
        }
        return result;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every branch is identical: it casts the three arguments and delegates, so arguments of
        // the wrong type fail with ClassCastException before any action runs.
        switch (this.actionId) {
            case 0:
                return execute((SimpleDialogSheet) obj, (View) obj2, (Continuation) obj3);
            case 1:
                return execute((SimpleDialogSheet) obj, (View) obj2, (Continuation) obj3);
            case 2:
                return execute((SimpleDialogSheet) obj, (View) obj2, (Continuation) obj3);
            default:
                return execute((SimpleDialogSheet) obj, (View) obj2, (Continuation) obj3);
        }
    }
}
