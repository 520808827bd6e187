package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.util.LruCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CacheFactoryTest {
    @Test
    public void eachCallBuildsANewCacheOf64Entries() {
        LruCache first = (LruCache) CacheFactory.INSTANCE.invoke();
        LruCache second = (LruCache) CacheFactory.INSTANCE.invoke();
        assertNotSame(first, second);
        assertEquals(64, first.maxSize());
    }
}
