package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** RequestMessage's protobuf-lite builder. */
public final class RequestMessageBuilder extends GeneratedMessageLite.Builder<RequestMessage, RequestMessageBuilder> {
    public RequestMessageBuilder() {
        super(RequestMessage.getDefaultInstance());
    }

    /** Makes the message being built editable (protobuf's copyOnWrite) before a field is set on it. */
    public final void prepareEdit() {
        copyOnWrite();
    }

    /** The message being built, whose fields RequestMessage's setters set. */
    public final RequestMessage message() {
        return instance;
    }
}
