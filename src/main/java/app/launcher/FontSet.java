package app.launcher;

/**
 * The launcher's typefaces for one font setting, as FontManager builds them: the main text face,
 * its medium weight, the Josefin Sans display face, its bold weight, the uppercase face (scaled by
 * FONT_SCALE_UPPERCASE), the secondary text face and the light display face. The six-slot form
 * (system and custom fonts) has no light face of its own and uses the display face.
 */
public final class FontSet {
    public final TypefaceWithScale regular;
    public final TypefaceWithScale medium;
    public final TypefaceWithScale josefinSans;
    public final TypefaceWithScale bold;
    public final TypefaceWithScale uppercase;
    public final TypefaceWithScale secondary;
    public final TypefaceWithScale light;

    public FontSet(TypefaceWithScale regular, TypefaceWithScale medium, TypefaceWithScale josefinSans, TypefaceWithScale bold, TypefaceWithScale uppercase, TypefaceWithScale secondary, TypefaceWithScale light) {
        this.regular = regular;
        this.medium = medium;
        this.josefinSans = josefinSans;
        this.bold = bold;
        this.uppercase = uppercase;
        this.secondary = secondary;
        this.light = light;
    }

    public FontSet(TypefaceWithScale regular, TypefaceWithScale medium, TypefaceWithScale josefinSans, TypefaceWithScale bold, TypefaceWithScale uppercase, TypefaceWithScale secondary) {
        this(regular, medium, josefinSans, bold, uppercase, secondary, josefinSans);
    }

    /**
     * Picks one of the four main faces: the text faces (regular, medium) or, with display, the
     * Josefin Sans display faces (regular, bold); strong picks the heavier weight of the pair.
     */
    public final TypefaceWithScale getTypeface(boolean strong, boolean display) {
        if (display) {
            return strong ? bold : josefinSans;
        }
        return strong ? medium : regular;
    }
}
