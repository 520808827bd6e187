package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launcher.IconLoader;

/**
 * The icon of the "changing icon pack" progress dialog (ErrorDialogTask kind 2, DialogBuilder.setPositiveAction's icon
 * slot): invoked with the dialog's context, returns the icon of the pack being applied (none when no pack is set).
 */
public final class ApplyIconPackAction implements Function2<Object, Object, Object> {
    public final String iconPackPackage;
    public final IconLoader loader;

    public ApplyIconPackAction(String iconPackPackage, IconLoader loader, Continuation completion) {
        this.iconPackPackage = iconPackPackage;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return this.iconPackPackage == null ? null : this.loader.getPackIcon((Context) context, this.iconPackPackage);
    }
}
