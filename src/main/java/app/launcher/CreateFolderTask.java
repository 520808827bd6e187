package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import launcher.PackageInfoBase;

/**
 * The "create folder" row of the add-to-category sheet (CategoryAction kind 2): stores a new folder shortcut row
 * (type FolderUtils.TYPE_FOLDER) named after the app it was made from, in one store transaction, then drops the
 * registry's sorted list so the folder shows, puts the app in the folder and shows the "folder created" dialog.
 */
public final class CreateFolderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /** The store page the folder rows are written under. */
    static final int FOLDER_PAGE = 1;

    public final PackageInfoBase item;
    public int label;

    public CreateFolderTask(PackageInfoBase item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CreateFolderTask(this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CreateFolderTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.label) {
            case 0: {
                ResultHelper.throwOnFailure(result);
                String name = this.item.getLabel();
                // Flags 2 and 4: the start's snapshot loads the row and the app list shows it, as a pinned shortcut.
                ShortcutRecord folder = new ShortcutRecord(0, this.item.getUser().packageName, null, 0L, null, null, null,
                        name, ViewUtils.normalizeLabel(null, name), 6, null, System.currentTimeMillis(), FolderUtils.TYPE_FOLDER, 0, 0,
                        null, null, 0, 0);
                ShortcutRepository repository = (ShortcutRepository) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ShortcutRepository.class), null);
                // The folder's colour tints the icon ShortcutRepository draws for it (DialogHandle shows it).
                folder.originalIconColor = ColorResolver.getColor(repository.context, dralalio.launcher.R.color.niagara_river);
                this.label = 1;
                result = RebindWidgetTask.widgetStore().loadItemsForPageAsync(FOLDER_PAGE, editor -> {
                    repository.loadIcon(folder);
                    return editor.add(folder);
                }, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            }
            case 1:
                ResultHelper.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        RebindWidgetTask.widgetStore().invalidateSortedCache();
        // The folder holds the app it was made from, and the "folder created" dialog shows it.
        DialogHandle folder = (DialogHandle) RebindWidgetTask.widgetStore().getItem(new ItemId(((Number) result).intValue(), 2));
        ((FeedStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null)).findSection(folder, false).addItem(this.item);
        DialogController.showDialog((DialogManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(DialogManager.class), null), new ShortcutActionDialog(folder, 0));
        return Unit.INSTANCE;
    }
}
