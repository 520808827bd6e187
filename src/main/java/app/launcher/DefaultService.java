package app.launcher;

/**
 * The service LazySingleton memoizes and hands out as a Marker7.
 */
public final class DefaultService implements Marker7 {
}
