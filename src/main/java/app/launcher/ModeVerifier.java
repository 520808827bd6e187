package app.launcher;

import com.google.protobuf.Internal;

/**
 * Checks ProtoMessage3's mode enum number: the setter stores the 1-based enum value less one, so a number is a
 * known value when it is not negative.
 */
public final class ModeVerifier implements Internal.EnumVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
        return number >= 0;
    }
}
