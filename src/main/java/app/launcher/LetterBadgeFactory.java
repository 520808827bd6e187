package app.launcher;

/**
 * Kotlin's default-argument entry for the letter badge (R8's {@code create$default} on LetterBadge's
 * companion): {@code mask} bit 4 leaves the scale at 1, bit 8 the badge round, bit 16 the font unset.
 * The badge draws the text in {@code colors} at the size InitialLetterTask gives letter badges.
 */
public final class LetterBadgeFactory {
    private LetterBadgeFactory() {
    }

    public static LetterBadge create(LetterBadgeCompanion companion, String text, FgBgColors colors, float scale, boolean square, Object font, int mask) {
        if ((mask & 4) != 0) {
            scale = 1.0F;
        }
        if ((mask & 8) != 0) {
            square = false;
        }
        return new LetterBadge(text, colors, square, Math.round(60 * scale));
    }
}
