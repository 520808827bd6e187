package app.launcher;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The icon of the rename dialog (SettingsDispatcher kind 8, DialogBuilder.setPositiveAction's icon slot): the renamed
 * item's icon, loaded with the dialog's context (PackageInfoBase.loadIcon), as LoadContextJob does for its prompt.
 */
public final class RenameAction implements Function2<Object, Object, Object> {
    public final DetailsRenamer renamer;

    public RenameAction(DetailsRenamer renamer, Continuation completion) {
        this.renamer = renamer;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return this.renamer.getSettings().loadIcon((Context) context, (Continuation) completion);
    }
}
