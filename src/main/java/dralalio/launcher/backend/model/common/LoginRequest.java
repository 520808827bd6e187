/*
 * Holds the four strings of a login request and converts them to and from any
 * kotlinx.serialization format. The nested $serializer singleton, reached through
 * Companion.serializer(), writes the fields by index in descriptor order. It reads them back in
 * whatever order the decoder yields and records each one in a bitmask. That mask goes to the
 * bitmask constructor, which rejects input lacking any of the three required fields and leaves
 * oldToken null when it was absent. equals, hashCode and toString use all four fields, so two
 * requests that differ only in oldToken are distinct.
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

public final class LoginRequest {
    public static final Companion Companion = new Companion();

    public final String purchaseToken;

    public final String sku;

    public final String deviceId;

    /**
     * Null when the input had no oldToken element and also when it was present with a null value;
     * after decoding the two cases look the same.
     */
    public final String oldToken;

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31. purchaseToken is dereferenced
        // directly, so a null value there would throw NullPointerException. oldToken alone is
        // null-checked and adds 0 when null.
        int hash = this.purchaseToken.hashCode() * 31;
        int skuHash = Utils.hashCombine(this.sku, hash, 31);
        int deviceIdHash = Utils.hashCombine(this.deviceId, skuHash, 31);
        String oldToken = this.oldToken;
        return deviceIdHash + (oldToken == null ? 0 : oldToken.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginRequest)) {
            return false;
        }
        LoginRequest loginRequest = (LoginRequest) obj;
        // Intrinsics.areEqual treats two nulls as equal, so each field comparison is
        // null-tolerant.
        if (!Intrinsics.areEqual(this.purchaseToken, loginRequest.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, loginRequest.sku)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, loginRequest.deviceId)) {
            return false;
        }
        return Intrinsics.areEqual(this.oldToken, loginRequest.oldToken);
    }

    @Override
    public final String toString() {
        return Utils.appendToBuilder(new StringBuilder("LoginRequest(purchaseToken=")
                .append(this.purchaseToken).append(", sku=").append(this.sku).append(", deviceId=")
                .append(this.deviceId).append(", oldToken="), this.oldToken, ')');
    }

    /**
     * Used by deserialize, where seen carries one bit per element read: bit 0 is purchaseToken
     * through bit 3 for oldToken. For example, seen = 7 keeps the three required values and sets
     * oldToken to null even if an argument was passed. seen = 15 keeps oldToken too. seen = 5
     * fails the check because 5 & 7 is 5, so the missing-field exception is raised.
     */
    public LoginRequest(int seen, String purchaseToken, String sku, String deviceId, String oldToken) {
        // The first three fields are required; bit 3 marks the optional oldToken.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException always throws; this line only lets Java see that the
            // final fields are never left unassigned on this path.
            throw null;
        }
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.deviceId = deviceId;
        // When bit 3 is clear the argument is ignored, so the field is null regardless of what the
        // caller passed.
        if ((seen & 8) == 0) {
            this.oldToken = null;
        } else {
            this.oldToken = oldToken;
        }
    }

    /**
     * Stateless singleton used for both directions. Descriptor element order (0 purchaseToken, 1
     * sku, 2 deviceId, 3 oldToken) fixes the indices used by deserialize and serialize and the bit
     * positions in seen.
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
            // The final argument 4 is the element count. The second addElement argument marks
            // which elements may be omitted, and here only oldToken is.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.LoginRequest", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("purchaseToken", false);
            pluginGeneratedSerialDescriptor.addElement("sku", false);
            pluginGeneratedSerialDescriptor.addElement("deviceId", false);
            pluginGeneratedSerialDescriptor.addElement("oldToken", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indices; only oldToken's serializer accepts null.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(stringSerializer)};
        }

        @Override
        public LoginRequest deserialize(Decoder decoder) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // The result is not used; elements are always read by index.
            compositeDecoder.decodeSequentially();
            Object oldToken = null;
            String purchaseToken = null;
            String sku = null;
            String deviceId = null;
            boolean reading = true;
            // Starts empty; each branch ORs in 1 << index so the constructor can tell a missing
            // element from one read as null.
            int seen = 0;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(descriptor2);
                // -1 is the decoder's end-of-structure signal. Any index above 3 falls through to
                // UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    purchaseToken = compositeDecoder.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (index == 1) {
                    sku = compositeDecoder.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                } else if (index == 2) {
                    deviceId = compositeDecoder.decodeStringElement(descriptor2, 2);
                    seen |= 4;
                } else {
                    if (index != 3) {
                        throw new UnknownFieldException(index);
                    }
                    // A repeated oldToken element overwrites the earlier value and sets the same
                    // bit again; the same holds for the string branches.
                    oldToken = compositeDecoder.decodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, oldToken);
                    seen |= 8;
                }
            }
            compositeDecoder.endStructure(descriptor2);
            // oldToken is kept as Object because the nullable decode call is untyped; the cast
            // restores the String that StringSerializer produces.
            return new LoginRequest(seen, purchaseToken, sku, deviceId, (String) oldToken);
        }

        public void serialize(Encoder encoder, LoginRequest value) {
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            // The three required strings are always written, in descriptor order.
            output.encodeStringElement(descriptor2, 0, value.purchaseToken);
            output.encodeStringElement(descriptor2, 1, value.sku);
            output.encodeStringElement(descriptor2, 2, value.deviceId);
            // oldToken is written when non-null or when the format asks to encode defaults. A null
            // oldToken is therefore normally omitted and reads back as absent, which gives the
            // same null.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || value.oldToken != null) {
                output.encodeNullableSerializableElement(descriptor2, 3, StringSerializer.INSTANCE, value.oldToken);
            }
            output.endStructure(descriptor2);
        }

        /**
         * Bridge for the untyped interface method: it casts and delegates, so a non-LoginRequest
         * argument raises ClassCastException.
         */
        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (LoginRequest) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
