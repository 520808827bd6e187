/*
 * Holds a protobuf-lite request with a config field and a one-of payload that is a document, a
 * preference or an image message. The static setters write fields directly. Each payload setter
 * replaces payload_ and records its kind in payloadCase_, so only the last one set survives.
 * setConfig also sets the lowest bit of bitField0_ to mark config as present.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class RequestMessage extends GeneratedMessageLite<RequestMessage, RequestMessageBuilder> {

    private static final app.launcher.RequestMessage DEFAULT_INSTANCE;

    static {
        app.launcher.RequestMessage defaultInstance = new app.launcher.RequestMessage();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(app.launcher.RequestMessage.class, defaultInstance);
    }

    private int bitField0_;
    /**
     * 0 means no payload is set; setDocument, setRequest and setImage store 2, 3 and 4.
     */
    private int payloadCase_ = 0;
    private Object payload_;
    private ConfigMessage config_;

    public static RequestMessageBuilder newBuilder() {
        return (RequestMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setRequest(RequestMessage requestMessage, PreferenceMessage preferenceMessage) {
        requestMessage.payload_ = preferenceMessage;
        requestMessage.payloadCase_ = 3;
    }

    public static void setConfig(RequestMessage requestMessage, ConfigMessage config) {
        requestMessage.config_ = config;
        requestMessage.bitField0_ |= 1;
    }

    public static app.launcher.RequestMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setDocument(RequestMessage requestMessage, ProtoMessage3 protoMessage3) {
        requestMessage.payload_ = protoMessage3;
        requestMessage.payloadCase_ = 2;
    }

    public static void setImage(RequestMessage requestMessage, ImageMessage image) {
        // A null image throws NullPointerException here, before any field changes.
        image.getClass();
        requestMessage.payload_ = image;
        requestMessage.payloadCase_ = 4;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method.ordinal()) {
            case 0:
                // Ordinal 0 is the memoized is-initialized query, and returning 1 reports the
                // message as initialized.
                return (byte) 1;

            case 2:
                Object[] objects = {"", "", "", "", ProtoMessage3.class, PreferenceMessage.class, ImageMessage.class};
                return newMessageInfo(DEFAULT_INSTANCE, "", objects);
          case 3:
            return new RequestMessage();
            case 4:
                return new RequestMessageBuilder();

            case 5:
                return DEFAULT_INSTANCE;

            default:
                return null;
        }
    }
}
