/*
 * Carries a login result, a sign-in token plus an optional error text, and maps it to and from
 * kotlinx.serialization formats. $serializer records the elements it reads in a two-bit mask and
 * passes it to the bitmask constructor. That constructor insists that signInToken appeared, though
 * its value may be null, and leaves err null when it was absent. Companion.serializer() exposes
 * the singleton, and equals, hashCode and toString use both fields with nulls handled.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Utils;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class LoginResponse {
    public static final Companion Companion = new Companion();

    public final String signInToken;

    /**
     * Null both when the input had no err element and when err was sent as null; the two cases are
     * not distinguished after decoding.
     */
    public final String err;

    /**
     * For example, seen = 1 gives err null and seen = 3 keeps err. seen = 2 fails because 2 & 1 is
     * 0, so a response carrying only err is rejected.
     */
    public LoginResponse(int seen, String signInToken, String err) {
        // signInToken is required; bit 1 marks the optional err.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, $serializer.INSTANCE.getDescriptor());
            // Never reached, since throwMissingFieldException always throws; it lets Java see that
            // the final fields are assigned on every completing path.
            throw null;
        }
        this.signInToken = signInToken;
        if ((seen & 2) == 0) {
            this.err = null;
        } else {
            this.err = err;
        }
    }

    /**
     * Element 0 is signInToken and element 1 is err; these indices drive the descriptor, the
     * decode branches and the bits in seen.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.LoginResponse", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("signInToken", false);
            // Only err is marked optional, matching the single required bit checked in the
            // constructor.
            pluginGeneratedSerialDescriptor.addElement("err", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both serializers accept null: signInToken must be present in the input, but its
            // value may be null.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public LoginResponse deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // The result is not used; elements are always read by index.
            compositeDecoder.decodeSequentially();
            Object signInToken = null;
            Object err = null;
            boolean reading = true;
            int seen = 0;
            // Loops until decodeElementIndex returns -1; any index other than 0 or 1 throws
            // UnknownFieldException.
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // A repeated signInToken element overwrites the earlier value and leaves bit 0
                    // set.
                    signInToken = compositeDecoder.decodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, signInToken);
                    seen |= 1;
                } else {
                    if (index != 1) {
                        throw new UnknownFieldException(index);
                    }
                    err = compositeDecoder.decodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, err);
                    seen |= 2;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // Both locals are Object because the nullable decode call is untyped; the casts
            // restore String.
            return new LoginResponse(seen, (String) signInToken, (String) err);
        }

        public void serialize(Encoder encoder, LoginResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // signInToken is always written, even when null, so it reads back as present and
            // passes the constructor's check.
            output.encodeNullableSerializableElement(descriptor2, 0, stringSerializer, value.signInToken);
            // err is skipped when null unless the format asks to encode defaults. Decoding then
            // leaves it null, so the value round-trips unchanged.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || value.err != null) {
                output.encodeNullableSerializableElement(descriptor2, 1, stringSerializer, value.err);
            }
            output.endStructure(descriptor2);
        }

        /**
         * Bridge for the untyped interface method; it casts and delegates, raising
         * ClassCastException for other types.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LoginResponse) value);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginResponse)) {
            return false;
        }
        LoginResponse loginResponse = (LoginResponse) other;
        if (!Intrinsics.areEqual(this.signInToken, loginResponse.signInToken)) {
            return false;
        }
        return Intrinsics.areEqual(this.err, loginResponse.err);
    }

    @Override
    public final int hashCode() {
        String signInToken = this.signInToken;
        // Each null field hashes as 0, so a response with both fields null hashes to 0.
        int hash = (signInToken == null ? 0 : signInToken.hashCode()) * 31;
        String err = this.err;
        return hash + (err != null ? err.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return Utils.appendToBuilder(new StringBuilder("LoginResponse(signInToken=")
                .append(this.signInToken).append(", err="), this.err, ')');
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer for callers that need a KSerializer for this class.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
