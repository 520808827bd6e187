package app.launcher;

/**
 * A message base built with its payload and flags (AbstractOptions, AbstractZeroMessage).
 */
public abstract class BaseMessage {
    public final Object payload;
    public final int flags;

    protected BaseMessage(Object payload, int flags) {
        this.payload = payload;
        this.flags = flags;
    }
}
