/*
 * A one-shot coroutine body that checks the text typed into a debug sheet as a link. It either
 * pins a launcher shortcut that opens the link and closes the sheet, or shows an error on the
 * input field and leaves the sheet open. invoke copies the task through create and runs
 * invokeSuspend once. The parsed uri decides whether the link is valid, and the raw text forms the
 * shortcut id.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.google.android.material.textfield.TextInputLayout;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The debug menu's "Add link shortcut" check (ResetIconAction kind 2): a web address (http or https with a host)
 * is pinned as a shortcut that opens it and the sheet closes; other text gets the unknown-error message on the field.
 */
public final class UrlCheckTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri uri;
    public final String text;
    public final DiagnosticsController controller;
    public final SimpleDialogSheet sheet;
    /**
     * Stays 0, because the body never suspends; any other value means resume was called without
     * invoke.
     */
    public int label;

    public UrlCheckTask(Uri uri, String text, DiagnosticsController controller, SimpleDialogSheet sheet, Continuation completion) {
        super(2, completion);
        this.uri = uri;
        this.text = text;
        this.controller = controller;
        this.sheet = sheet;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        return new UrlCheckTask(this.uri, this.text, this.controller, this.sheet, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UrlCheckTask) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultHelper.throwOnFailure(result);
        String scheme = this.uri.getScheme();
        String host = this.uri.getHost();
        boolean web = ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && host != null && !host.isEmpty();
        if (!web) {
            // The sheet may have no content view, or the view may lack the input layout. In either
            // case no error is shown, but the sheet still stays open.
            TextInputLayout field = this.sheet.contentView == null ? null
                    : (TextInputLayout) this.sheet.contentView.findViewById(R.id.edit_text_input_layout);
            if (field != null) {
                field.setError(this.sheet.getContext().getString(R.string.error_unknown));
            }
            return Unit.INSTANCE;
        }
        Context context = this.controller.getContext();
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "link:" + this.text)
                .setShortLabel(host)
                .setIntent(new Intent(Intent.ACTION_VIEW, this.uri))
                .build();
        // The request's returned flag is not checked, and the sheet is dismissed whether or not
        // the user accepts the pin.
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
        this.sheet.dismiss();
        return Unit.INSTANCE;
    }
}
