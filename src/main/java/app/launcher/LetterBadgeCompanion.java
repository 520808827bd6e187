package app.launcher;

/** LetterBadge's Kotlin companion as R8 left it: the receiver its static badge factory (LetterBadgeFactory.create) takes. */
public final class LetterBadgeCompanion {

    /** The upper-case first letter of a name a letter badge shows; null when the name has none. */
    public static String letterFor(String name) {
        Character letter = LetterSource.firstLetter(name);
        return letter != null ? String.valueOf(letter.charValue()).toUpperCase(java.util.Locale.ROOT) : null;
    }
}
