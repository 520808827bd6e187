/*
 * Starts a protobuf lite builder from a default message instance chosen by the constructor
 * overload and the number passed to it.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder whose base value is chosen by the type number passed to the constructor.
 */
public final class TypedCurveSpec extends GeneratedMessageLite.Builder {
    public TypedCurveSpec(int i) {
        // Only 1 selects TypeOneMessage; any other number, such as 0 or 2, starts from
        // DefaultMessage.
        super(i != 1
                ? DefaultMessage.getDefaultInstance()
                : TypeOneMessage.getDefaultInstance());
    }
    public TypedCurveSpec(int i, BuilderTag c) {
        // 8, 9 and 10 each map to their own message and every other number falls to
        // DefaultTaggedMessage; c is never read and only selects this overload.
        super(i == 8
                ? TypeEightMessage.getDefaultInstance()
                : i == 9
                ? ProtoMessageLite.getDefaultInstance()
                : i == 10
                        ? TypeTenMessage.getDefaultInstance()
                        : DefaultTaggedMessage.getDefaultInstance());
    }
    public TypedCurveSpec(int i, int j) {
        // 3 and 4 select their own messages and any other number gets DefaultPairMessage; j is
        // never read.
        super(i != 3
                ? (i == 4
                ? TypeFourMessage.getDefaultInstance()
                : DefaultPairMessage.getDefaultInstance())
                : TypeThreeMessage.getDefaultInstance());
    }
    public TypedCurveSpec(int i, Object o) {
        // Only 6 selects TypeSixMessage; o is never read and only selects this overload.
        super(i != 6
                ? DefaultObjectMessage.getDefaultInstance()
                : TypeSixMessage.getDefaultInstance());
    }
}
