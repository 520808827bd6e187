package app.launcher;

/**
 * A value that failed a check (IntentFilterDispatch.filter), as androidx.window's
 * FailedSpecification. mode is the verification mode: 0 strict (getPayload throws), 1 log (the
 * handler gets the message, the value reads as null), 2 quiet (the value reads as null).
 */
public final class FilteredDispatch extends LabelUtils {

    public final Object payload;
    public final String tag;
    public final String message;
    public final IntentHandler handler;
    public final int mode;

    public FilteredDispatch(Object payload, String tag, String message, IntentHandler handler, int mode) {
        this.payload = payload;
        this.tag = tag;
        this.message = message;
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public LabelUtils filter(String message, PayloadCheck check) {
        // Once failed, further checks can't make the value pass.
        return this;
    }

    @Override
    public Object getPayload() {
        switch (mode) {
            case 0:
                throw new IllegalStateException(message + " value: " + payload);
            case 1:
                handler.debug(tag, message + " value: " + payload);
                return null;
            default:
                return null;
        }
    }
}
