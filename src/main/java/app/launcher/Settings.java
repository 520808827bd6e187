package app.launcher;

/**
 * One of DependencyFactory's parts: the settings a DependencyFactory-built AppComponent or Preferences is given; callers only hand it on, so no member is
 * called through this type.
 */
public interface Settings {
}
