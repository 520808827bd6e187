package app.launcher;

import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The Niagara Pro font dialog's content (FontDialogLambda, kind 6): a preview line with the font family's name in the
 * dialog's content layout (dialog_content_font_niagara_pro), added once.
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
        ViewGroup content = (ViewGroup) view;
        if (content.getChildCount() == 0) {
            TextView preview = new TextView(content.getContext());
            preview.setText(R.string.font_family_niagara_pro);
            preview.setTextSize(24f);
            content.addView(preview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return Unit.INSTANCE;
    }
}
