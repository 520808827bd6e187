package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import launcher.PackageInfoBase;

/**
 * Runs after an app was added to a folder from the add-to-category sheet (LauncherActionLambda kind 2): drops the
 * registry's sorted list, so the next read sorts the changed folder in.
 */
public final class FolderSortAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppCategory1 category;
    public final PackageInfoBase folder;

    public FolderSortAction(AppCategory1 category, PackageInfoBase folder, Continuation completion) {
        super(2, completion);
        this.category = category;
        this.folder = folder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FolderSortAction(this.category, this.folder, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FolderSortAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultHelper.throwOnFailure(result);
        RebindWidgetTask.widgetStore().invalidateSortedCache();
        return Unit.INSTANCE;
    }
}
