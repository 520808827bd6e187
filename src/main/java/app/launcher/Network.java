package app.launcher;

/**
 * One of DependencyFactory's parts: the network service a DependencyFactory-built AppComponent is given; callers only hand it on, so no member is
 * called through this type.
 */
public interface Network {
}
