package app.launcher;

/**
 * Kotlin's companion object of SecretCommandHandler (SecretCommandHandler.Companion); no member is
 * called through it.
 */
public final class CompanionHolder {
}
