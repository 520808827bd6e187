package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/** RequestMessage's protobuf-lite builder. */
public final class RequestMessageBuilder extends GeneratedMessageLite.Builder<RequestMessage, RequestMessageBuilder> {
    public RequestMessageBuilder() {
        super(RequestMessage.getDefaultInstance());
    }
}
