package app.launcher;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's icon given as a drawable resource (DialogController.showMessageResource: ic_mail,
 * ic_shield): the builder's icon loader, invoked with the dialog's context, returns the drawable.
 */
public final class MessageResourceAction implements Function2<Object, Object, Object> {
    public final int iconRes;
    public final Continuation completion;

    public MessageResourceAction(int iconRes, Continuation completion) {
        this.iconRes = iconRes;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ContextCompat.getDrawable((Context) context, this.iconRes);
    }
}
