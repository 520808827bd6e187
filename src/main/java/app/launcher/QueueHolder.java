package app.launcher;

/**
 * A future's state that the atomic helpers (BrowserHelper's subclasses) swap: its value, the head of
 * its waiting threads and the head of its listener list.
 */
public class QueueHolder {
    public volatile Object value;
    public volatile ThreadOwner head;
    public volatile Link tail;
}
