/*
 * Selects the Kotlin default Random implementation based on the platform SDK level.
 */
package app.launcher;

import kotlin.internal.PlatformImplementations;
import kotlin.random.FallbackThreadLocalRandom;
import kotlin.random.Random;

public class VersionedFactory extends PlatformImplementations {
  @Override
  public final Random defaultPlatformRandom() {
    boolean createThreadLocalImpl;
    // An unknown SDK level counts as new enough. For example, 34 or null gives
    // ThreadLocalRandomSource, while 33 gives FallbackThreadLocalRandom.
    if (BuildInfo.sdkInt != null) {
      createThreadLocalImpl = BuildInfo.sdkInt >= 34;
    } else {
      createThreadLocalImpl = true;
    }
    return createThreadLocalImpl
            ? new ThreadLocalRandomSource()
            : new FallbackThreadLocalRandom();
  }
}
