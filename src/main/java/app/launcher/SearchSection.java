package app.launcher;

import android.content.Context;

/**
 * The root screen's search section (the "googlequicksearch" secret command; SectionHolder is the
 * arcade game): its search actions and the feed store that performs them.
 */
public final class SearchSection {
    public final SearchActions actionProvider;
    /** The registry's FeedStore. */
    public final Object widgetSource;

    public SearchSection(Context context) {
        this.actionProvider = new SearchActions(context);
        this.widgetSource = ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(FeedStore.class), null);
    }
}
