package app.launcher;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import launcher.PackageInfoBase;

/**
 * A row of the "add to category" sheet (LauncherActionLambda): kind 0 puts the app in the music category (the feed
 * named "Media", source 1), kind 1 hides it from the app list (FeedStore.settingsFeed), kind 2 creates a folder for it
 * (CreateFolderTask, on the category's scope).
 */
public final class CategoryAction extends Lambda implements Function1, View.OnClickListener {
    public final AppCategory1 category;
    public final PackageInfoBase item;
    public final int kind;

    public CategoryAction(AppCategory1 category, PackageInfoBase item, int kind) {
        super(1);
        this.category = category;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        FeedStore store = (FeedStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
        switch (this.kind) {
            case 0:
                // Feed source 1 is "Media" (b.Feed.toString): the music category.
                store.sections[1].addItem(this.item);
                return;
            case 1:
                // "Hidden apps": the app list's blacklist, as Advanced > Hide fills it.
                store.settingsFeed.addItem(this.item);
                return;
            default:
                CoroutineUtils.launch(this.category.scope, null, new CreateFolderTask(this.item, null), 3);
        }
    }
}
