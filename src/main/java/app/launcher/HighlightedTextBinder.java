package app.launcher;

import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds dialog_content_highlighted_text: shows the given text (the secret command, SettingsDispatcher
 * kind 21) in the content's text view.
 */
public final class HighlightedTextBinder implements Function2 {
    public final Object owner;
    public final CharSequence text;

    public HighlightedTextBinder(Object owner, CharSequence text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final Object invoke(Object builder, Object view) {
        ((TextView) ((View) view).findViewById(R.id.content_text_view)).setText(this.text);
        return Unit.INSTANCE;
    }
}
