package app.launcher;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import b.Feed;
import launcher.PackageInfoBase;

/**
 * The app lists (AppLists) the app options check an item against, as the feed store holds them: favorites (its
 * favourites feed), the blacklist (hidden apps), apps kept out of suggestions (the most-used blacklist), the current
 * suggestions (most used) and media apps. Each set reads its feed as it is now.
 */
public final class AppListStore implements AppLists {
    public final FeedStore feeds;
    public final Set favorites;
    public final Set blacklist;
    public final Set suggestionBlacklist;
    public final Set suggestions;
    public final Set mediaApps;

    public AppListStore(FeedStore feeds) {
        this.feeds = feeds;
        this.favorites = new FeedItems(feeds.starred);
        this.blacklist = new FeedItems(feeds.settingsFeed);
        this.suggestionBlacklist = new FeedItems(feeds.allFeed);
        this.suggestions = new FeedItems(feeds.recent);
        this.mediaApps = new FeedItems(feeds.unreadFeed);
    }

    /** A feed's current items as a set. */
    private static final class FeedItems extends AbstractSet<Object> {
        private final Feed feed;

        FeedItems(Feed feed) {
            this.feed = feed;
        }

        @Override
        public boolean contains(Object item) {
            return item instanceof PackageInfoBase && feed.containsItem((PackageInfoBase) item);
        }

        @Override
        public Iterator<Object> iterator() {
            return ((List<Object>) feed.getCurrentItems()).iterator();
        }

        @Override
        public int size() {
            return feed.getCurrentItems().size();
        }
    }
}
