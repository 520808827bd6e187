/*
 * Serializes four value types as plain strings, with kind choosing the type: 0 BigDecimal, 1
 * CountryCode, 2 Currency, 3 Locale. The constructor fixes a matching descriptor, and deserialize
 * and serialize branch on the same kind value.
 */
package app.launcher;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class MiscValueSerializer implements KSerializer {
    public final int kind;
    public final SerialDescriptor descriptor;

    public MiscValueSerializer(int i) {
        this.kind = i;
        if (i != 1) {
            if (i == 2) {
                this.descriptor = ContinuationUtils.descriptorFor("Currency");
            } else if (i != 3) {
                this.descriptor = ContinuationUtils.descriptorFor("BigDecimal");
            } else {
                this.descriptor = ContinuationUtils.descriptorFor("Locale");
            }
        } else {
            this.descriptor = ContinuationUtils.descriptorFor("CountryCode");
        }
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        switch (this.kind) {
            case 0:
                // A malformed number surfaces as NumberFormatException and is not wrapped in a
                // SerializationException.
                return new BigDecimal(decoder.decodeString());
            case 1:
                String upperCase;
                try {
                    // Upper-casing with Locale.ROOT turns "de" into "DE" regardless of the device
                    // locale; any IllegalArgumentException in this block becomes a
                    // SerializationException.
                    upperCase = decoder.decodeString().toUpperCase(Locale.ROOT);
                    CountryCode.validate(upperCase);
                } catch (IllegalArgumentException e) {
                    throw new SerializationException("Invalid country code", e);
                }
                return new CountryCode(upperCase);
            case 2:
                String decodeString = decoder.decodeString();
                try {
                    // Currency.getInstance rejects codes that are not ISO 4217, and that
                    // IllegalArgumentException is wrapped.
                    return Currency.getInstance(decodeString);
                } catch (IllegalArgumentException e2) {
                    throw new SerializationException("Invalid/unsupported ISO 4217 currency code", e2);
                }
            default:
                // forLanguageTag ignores ill-formed subtags instead of throwing, so this branch
                // never raises a SerializationException.
                return Locale.forLanguageTag(decoder.decodeString());
        }
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The value must be of the kind's type, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                encoder.encodeString(((BigDecimal) obj).toString());
                return;
            case 1:
                encoder.encodeString(((CountryCode) obj).code);
                return;
            case 2:
                encoder.encodeString(((Currency) obj).getCurrencyCode());
                return;
            default:
                // toLanguageTag pairs with forLanguageTag above, e.g. the locale en_US is written
                // as "en-US".
                encoder.encodeString(((Locale) obj).toLanguageTag());
                return;
        }
    }
}
