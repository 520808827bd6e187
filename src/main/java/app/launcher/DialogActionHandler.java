/*
 * A coroutine body with one step: invoke creates a fresh instance bound to the same sheet and runs
 * invokeSuspend at once, which never suspends and returns Unit after starting the help page.
 */
package app.launcher;

import android.content.Intent;
import android.net.Uri;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The account sheet's "Help" row (SettingsDispatcher kind 18, launched in the activity's scope): opens the account
 * help page (R.string.account_help_link) from the sheet's context.
 */
public final class DialogActionHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetBuilder sheet;

    public DialogActionHandler(SheetBuilder sheet, Continuation continuation) {
        super(2, continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogActionHandler(this.sheet, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the start value is rethrown before anything is opened.
        ResultHelper.throwOnFailure(obj);
        String link = this.sheet.context.getString(R.string.account_help_link);
        // The link string is parsed as a URI for an ACTION_VIEW intent, and no anchor view is
        // passed.
        LabelUtils.openLink(this.sheet.context, new Intent("android.intent.action.VIEW", Uri.parse(link)), null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, and create does not use it.
        return ((DialogActionHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
