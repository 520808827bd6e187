package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launcher.PackageInfoBase;

/**
 * The icon of an item's dialog (DispatchFunction kind 1, DialogBuilder.setPositiveAction's icon slot): the item's icon,
 * loaded with the dialog's context (PackageInfoBase.loadIcon).
 */
public final class LauncherItemAction implements Function2<Object, Object, Object> {
    public final PackageInfoBase item;

    public LauncherItemAction(PackageInfoBase item, Continuation completion) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return this.item.loadIcon((Context) context, (Continuation) completion);
    }
}
