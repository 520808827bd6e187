/*
 * Checks Feed's equality, hash and text form, and that setItems passes a feed to its ItemUpdater
 * only when the list differs or the caller forces it. Every feed shares one updater that records
 * each feed it is handed, so the updated list shows which calls got through.
 */
package b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.EmptyLists;
import app.launcher.ItemUpdater;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class FeedTest {
    private final List<Feed> updated = new ArrayList<>();
    /**
     * Keeps only the feed and ignores every other argument.
     */
    private final ItemUpdater updater = (feed, o, n, a, r, force, same) -> updated.add(feed);

    @Test
    public void identityIsSourceAndKindAndNamesFollowThem() {
        Feed favorites = new Feed(updater, 4, 0, EmptyLists.empty, null);
        // A different but equally empty list instance still gives an equal feed.
        assertEquals(new Feed(updater, 4, 0, new ArrayList(), null), favorites);
        assertFalse(favorites.equals(new Feed(updater, 4, 1, EmptyLists.empty, null)));
        assertEquals(124, favorites.hashCode());
        assertEquals("F(n=Favorites, il=[])", favorites.toString());
        // With 1 as the second number the name shows only the first, as PopupFeed(3); with 7 it
        // shows both, second number first, as Feed(7|2).
        assertEquals("F(n=PopupFeed(3), il=[])", new Feed(updater, 3, 1, EmptyLists.empty, null).toString());
        assertEquals("F(n=Feed(7|2), il=[])", new Feed(updater, 2, 7, EmptyLists.empty, null).toString());
    }

    @Test
    public void forcedUpdateOfAnEqualListStillReachesTheUpdater() {
        Feed feed = new Feed(updater, 1, 0, EmptyLists.empty, null);
        // Without force, a list equal to the current one stops before the updater is called.
        feed.setItems(new ArrayList(), false);
        assertTrue(updated.isEmpty());
        feed.setItems(new ArrayList(), true);
        assertEquals(1, updated.size());
        assertFalse(feed.hasItems());
    }
}
