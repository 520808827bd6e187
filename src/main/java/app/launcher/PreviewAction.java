package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import launcher.PackageInfoBase;

/**
 * A sheet row's icon (the tile binder slot of DialogController.showInfo; ErrorDialogTask's overuse survey, kind 6):
 * invoked with the tile view, its context and the continuation, it loads the item's own icon (PackageInfoBase.loadIcon).
 */
public final class PreviewAction implements Function3<Object, Object, Object, Object> {
    public final PackageInfoBase item;
    public final int kind;

    public PreviewAction(PackageInfoBase item, Continuation continuation, int kind) {
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tileView, Object context, Object continuation) {
        return this.item.loadIcon((Context) context, (Continuation) continuation);
    }
}
