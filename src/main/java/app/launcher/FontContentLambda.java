package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * The Niagara Pro font dialog's content (FontDialogLambda, kind 6): R8's merged binder's kind 6, WallpaperPreviewTask's,
 * which sets the content's header (dialog_content_font_niagara_pro) in the font manager's typeface and fades it in.
 */
public final class FontContentLambda extends NumberedBase implements Function2 {
    public final FontManager fonts;
    public final int kind;
    public final FontSettingsController controller;

    public FontContentLambda(FontManager fonts, int kind, FontSettingsController controller) {
        super(2);
        this.fonts = fonts;
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object dialog, Object view) {
        return new WallpaperPreviewTask(this.fonts, this.kind, this.controller).invoke(dialog, view);
    }
}
