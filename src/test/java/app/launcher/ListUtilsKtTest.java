/*
 * Checks the image cache path helper, and the array helpers that return a shared empty list for an
 * empty array and join elements with a given separator.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;

import org.junit.Test;

public class ListUtilsKtTest {
    @Test
    public void imageCacheFileJoinsWithOneSeparator() {
        assertEquals(new File("/data/app/image_cache"), ListUtilsKt.imageCacheFile(new File("/data/app")));
        // A trailing separator on the parent still yields a path with a single separator.
        assertEquals(new File("/data/image_cache"), ListUtilsKt.imageCacheFile(new File("/data/")));
    }

    @Test
    public void asListAndJoinToStringDefaults() {
        assertSame(app.EmptyLists.empty, ListUtilsKt.asList(new Object[0]));
        assertEquals(3, ListUtilsKt.asList(new Object[] {"a", "b", "c"}).size());
        // mask 62: only the separator is given, every other argument takes its default
        assertEquals("a\nb\nc", ListUtilsKt.joinToString(new Object[] {"a", "b", "c"}, "\n", null, 62));
    }
}
