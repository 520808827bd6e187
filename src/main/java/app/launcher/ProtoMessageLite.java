/*
 * A protobuf-lite message with an optional settings submessage and a state field. A single default
 * instance is registered when the class loads. The generated-code hooks dispatch on the
 * MethodToInvoke ordinal.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageLite extends GeneratedMessageLite {
    private static final ProtoMessageLite DEFAULT_INSTANCE;
    private int bitField0_;
    private SettingsMessage settings_;
    private SyntaxType state_ = ProtoLists.EMPTY;

    static {
        ProtoMessageLite protoMessageLite = new ProtoMessageLite();
        DEFAULT_INSTANCE = protoMessageLite;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageLite.class, protoMessageLite);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals follow protobuf-lite's MethodToInvoke order: 0 reports the message as
        // initialized, 2 builds the message info, 3 makes a new instance, 4 a builder, and 5
        // returns the shared default; any other ordinal gets null.
        int i2 = method.ordinal();
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {"", "", ProtoFieldType.class, ""};
            ProtoMessageLite protoMessageLite = DEFAULT_INSTANCE;
            return newMessageInfo(protoMessageLite, "", objArr);
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new TypedCurveSpec(9, null);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return new ProtoMessageLite();
    }

    public static ProtoMessageLite getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SettingsMessage getSettings() {
        SettingsMessage settingsMessage = this.settings_;
        // An unset settings field reads as SettingsMessage's default instance, so this getter
        // never returns null.
        return settingsMessage == null ? SettingsMessage.getDefaultInstance() : settingsMessage;
    }

    public final SyntaxType getState() {
        return this.state_;
    }
}
