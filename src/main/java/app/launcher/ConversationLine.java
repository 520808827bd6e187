package app.launcher;

import android.graphics.drawable.Drawable;

/** One sender's line of a conversation: the sender's icon and name, and their messages joined by newlines. */
public final class ConversationLine {
    public final Drawable icon;
    public final CharSequence name;
    public final String body;

    public ConversationLine(Drawable icon, CharSequence name, String body) {
        this.icon = icon;
        this.name = name;
        this.body = body;
    }
}
