package app.launcher;

/** LetterBadge's Kotlin companion as R8 left it: the receiver its static badge factory (LetterBadgeFactory.create) takes. */
public final class LetterBadgeCompanion {
}
