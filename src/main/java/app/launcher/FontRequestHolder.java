package app.launcher;

/**
 * What a FontRetrievalCallback applies its typeface through: the handler (a FontRequestHandler)
 * that takes the font.
 */
public final class FontRequestHolder {
    public final Object handler;

    public FontRequestHolder(Object handler) {
        this.handler = handler;
    }
}
