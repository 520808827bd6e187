/*
 * LabelUtils variant that carries a payload, a fixed tag, a request code and a handler. filter
 * returns this object when the check accepts the payload; otherwise it copies those values, plus
 * the given string, into a new FilteredDispatch.
 */
package app.launcher;

public final class IntentFilterDispatch extends LabelUtils {

    public final Object payload;
    public final String tag;
    public final int requestCode;
    public final IntentHandler handler;

    public IntentFilterDispatch(final Object payload, final int requestCode, final IntentHandler handler) {
        this.payload = payload;
        // Every instance gets the same tag, and filter passes it on unchanged.
        this.tag = "mcAyhe7WItVeIobIJAnx4";
        this.requestCode = requestCode;
        this.handler = handler;
    }

    @Override
    public final LabelUtils filter(final String s, final PayloadCheck payloadCheck) {
        return (((boolean) payloadCheck.check(this.payload)) ? this : new FilteredDispatch(this.payload, this.tag, s, this.handler, this.requestCode));
    }

    @Override
    public final Object getPayload() {
        return this.payload;
    }

}
