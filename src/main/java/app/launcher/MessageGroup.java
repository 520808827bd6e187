package app.launcher;

import android.graphics.drawable.Drawable;

import java.util.List;

/** A messaging notification's rendered conversation: icon, title, one text block (one-to-one) or per-sender lines. */
public final class MessageGroup {
    public final Drawable icon;
    public final CharSequence text;
    public final CharSequence body;
    public final List payload;

    public MessageGroup(Drawable icon, CharSequence text, CharSequence body, List payload) {
        this.icon = icon;
        this.text = text;
        this.body = body;
        this.payload = payload;
    }
}
