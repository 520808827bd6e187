/*
 * Checks that VersionedFactory chooses its default random source by SDK level. Each test is pinned
 * to its level with @Config: 33 gives the fallback random, and 34 gives ThreadLocalRandomSource.
 */
package app.launcher;

import static org.junit.Assert.assertTrue;

import kotlin.random.FallbackThreadLocalRandom;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VersionedFactoryTest {
    @Test
    @Config(sdk = 33)
    public void beforeSdk34TheFallbackRandomIsUsed() {
        assertTrue(new VersionedFactory().defaultPlatformRandom() instanceof FallbackThreadLocalRandom);
    }

    @Test
    @Config(sdk = 34)
    public void fromSdk34TheThreadLocalRandomIsUsed() {
        assertTrue(new VersionedFactory().defaultPlatformRandom() instanceof ThreadLocalRandomSource);
    }
}
