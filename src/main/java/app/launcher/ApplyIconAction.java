package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The icon of PromptAction's "icons applied" dialog (a drawable resource; the icon pack controller
 * the dialog is about is kept with it): invoked with the dialog's context, returns the drawable.
 */
public final class ApplyIconAction implements Function2<Object, Object, Object> {
    public final int iconRes;
    public final Object controller;
    public final Continuation completion;

    public ApplyIconAction(int iconRes, Object controller, Continuation completion) {
        this.iconRes = iconRes;
        this.controller = controller;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ContextCompat.getDrawable((Context) context, this.iconRes);
    }
}
