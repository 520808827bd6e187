package app.launcher;

/**
 * RoundedIconDrawable's companion (RoundedIconDrawable.Companion); no caller uses a member of it.
 */
public final class CompanionObject {
}
