package app.launcher;

/**
 * The label normalizer the registry hands out as an IconPackLoader (ShortcutRestoreHelper's icon search): trims the
 * text and strips its accents, as ViewUtils.normalizeLabel does, lower-casing it only when asked.
 */
public class TextNormalizer implements IconPackLoader {
    public final String normalize(CharSequence text, boolean lowercase) {
        if (text == null) {
            return "";
        }
        String decomposed = java.text.Normalizer.normalize(text.toString().trim(), java.text.Normalizer.Form.NFD);
        String stripped = decomposed.replaceAll("\\p{M}+", "");
        return lowercase ? stripped.toLowerCase(java.util.Locale.ROOT).replace('ı', 'i') : stripped;
    }
}
