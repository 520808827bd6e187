package app.launcher;

/**
 * Chooses a random source by SDK level.
 */
public class VersionedFactory extends BaseFactory {
  @Override
  public final RandomSource createVersionSpecific() {
    boolean createThreadLocalImpl;
    // An unknown SDK level is treated like 34 or later.
    if (BuildInfo.sdkInt != null) {
      createThreadLocalImpl = BuildInfo.sdkInt >= 34;
    } else {
      createThreadLocalImpl = true;
    }
    return createThreadLocalImpl
            ? new ThreadLocalRandomSource()
            : new FallbackRandomSource();
  }
}
