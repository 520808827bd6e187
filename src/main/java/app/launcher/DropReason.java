package app.launcher;

/**
 * Why an event was dropped before upload, with the code the event store records for it.
 */
public enum DropReason {
    INVALID_PAYLOD(5);

    public final int code;

    DropReason(int code) {
        this.code = code;
    }
}
