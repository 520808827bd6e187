package app.launcher;

import com.google.protobuf.Internal;

/**
 * Checks PreferenceMessage's value enum number: the setter stores the 1-based enum value less one, so a number is a
 * known value when it is not negative.
 */
public final class PreferenceValueVerifier implements Internal.EnumVerifier {
    public static final PreferenceValueVerifier INSTANCE = new PreferenceValueVerifier();

    private PreferenceValueVerifier() {
    }

    @Override
    public boolean isInRange(int number) {
        return number >= 0;
    }
}
