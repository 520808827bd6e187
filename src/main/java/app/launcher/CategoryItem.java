package app.launcher;

import b.Feed;
import kotlin.coroutines.Continuation;
import launcher.PackageInfoBase;

/**
 * A category of launcher items whose stored app shortcuts have feed groups: [model] is the store that holds the groups
 * (the FeedStore; SuggestionLoadContinuation loads one shortcut's group from it).
 */
public final class CategoryItem {
    public final IconModel model;

    public CategoryItem(IconModel model) {
        this.model = model;
    }

    /**
     * Loads the feed group of each active stored shortcut in the feed and returns how many have one. A suspend member
     * (ResumableCall is its frame) that runs on the calling thread, so it returns at once.
     */
    public final Object loadCategory(Feed collection, Continuation completion) {
        MutableInt counter = new MutableInt();
        for (Object item : collection.getCurrentItems()) {
            PackageInfoBase launcherItem = (PackageInfoBase) item;
            if (launcherItem instanceof DialogHandle && ((DialogHandle) launcherItem).isActive()
                    && ((FeedStore) this.model).loadFeedGroup(launcherItem) != null) {
                counter.value++;
            }
        }
        return Integer.valueOf(counter.value);
    }
}
