package app.launcher;

import androidx.core.app.Person;

import java.util.ArrayList;

/** Consecutive messages of one sender, started by its first message. */
public final class SenderGroup {
    public final Person sender;
    public final ArrayList messages = new ArrayList();

    public SenderGroup(ChatMessage first) {
        this.sender = first.sender;
        this.messages.add(first);
    }
}
