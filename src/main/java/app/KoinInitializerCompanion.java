package app;

/**
 * KoinInitializer's companion; it holds nothing.
 */
public final class KoinInitializerCompanion {
}
