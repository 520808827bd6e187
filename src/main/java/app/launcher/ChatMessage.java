package app.launcher;

import androidx.core.app.Person;

/** One message of a messaging-style notification: its text and its sender (null for the user's own messages). */
public final class ChatMessage {
    public final CharSequence text;
    public final Person sender;

    public ChatMessage(CharSequence text, Person sender) {
        this.text = text;
        this.sender = sender;
    }
}
