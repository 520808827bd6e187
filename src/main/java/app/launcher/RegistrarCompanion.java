package app.launcher;

/**
 * ProviderRegistrar's companion object; no members until a file that calls them comes in.
 */
public final class RegistrarCompanion {
}
