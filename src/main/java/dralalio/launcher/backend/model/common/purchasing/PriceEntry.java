/*
 * Holds one price as three required parts, a display string, a decimal amount and a currency, with
 * value-style equality, hashing and text form, plus a serializer for a three-element structure.
 * Decoding reads elements by index in any order, sets one mask bit per element seen, and passes
 * the mask to the constructor. The constructor accepts the data only when all three bits are set.
 * Encoding always writes all three elements in descriptor order, using MiscValueSerializer for the
 * amount and the currency.
 */
package dralalio.launcher.backend.model.common.purchasing;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.CoroutineUtils;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.MiscValueSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

import java.math.BigDecimal;
import java.util.Currency;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PriceEntry {
    /**
     * Callers obtain the serializer through Companion.serializer(), which returns the single
     * $serializer instance.
     */
    public static final Companion Companion = new Companion();
    public final Currency currency;
    public final BigDecimal priceDecimal;
    public final String priceFormatted;

    @Override
    public final int hashCode() {
        // Combines the three field hashes in the order string, amount, currency with multiplier
        // 31; a null field here would throw NullPointerException.
        return (((this.priceFormatted.hashCode() * 31) + this.priceDecimal.hashCode()) * 31) + this.currency.hashCode();
    }

    @Override
    public final String toString() {
        return "PriceEntry(priceFormatted=" + this.priceFormatted + ", priceDecimal=" + this.priceDecimal + ", currency=" + this.currency + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PriceEntry)) {
            return false;
        }
        PriceEntry priceEntry = (PriceEntry) obj;
        if (CoroutineUtils.areEqual(this.priceFormatted, priceEntry.priceFormatted) && CoroutineUtils.areEqual(this.priceDecimal, priceEntry.priceDecimal) && CoroutineUtils.areEqual(this.currency, priceEntry.currency)) {
            return true;
        }
        return false;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // Order must match the descriptor: index 0 the string, index 1 MiscValueSerializer(0)
            // for the amount, index 2 MiscValueSerializer(2) for the currency, the same arguments
            // serialize and deserialize use.
            return new KSerializer[]{StringSerializer.INSTANCE, new MiscValueSerializer(0), new MiscValueSerializer(2)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.purchasing.PriceEntry", INSTANCE, 3);
            // All three elements are declared required, so the constructor's full mask is 7.
            pluginGeneratedSerialDescriptor.addElement("priceFormatted", false);
            pluginGeneratedSerialDescriptor.addElement("priceDecimal", false);
            pluginGeneratedSerialDescriptor.addElement("currency", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public PriceEntry deserialize(Decoder decoder) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            beginStructure.decodeSequentially();
            String priceFormatted = null;
            // The amount and the currency are held as Object until construction because the
            // element serializers are untyped; the casts happen when the constructor is called.
            Object priceDecimal = null;
            Object currency = null;
            boolean reading = true;
            int mask = 0;
            while (reading) {
                // An index of -1 ends the loop; a repeated element overwrites the earlier value.
                int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
                if (decodeElementIndex == -1) {
                    reading = false;
                } else if (decodeElementIndex == 0) {
                    priceFormatted = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 1;
                } else if (decodeElementIndex == 1) {
                    priceDecimal = beginStructure.decodeSerializableElement(descriptor, 1, new MiscValueSerializer(0), priceDecimal);
                    mask |= 2;
                } else if (decodeElementIndex == 2) {
                    currency = beginStructure.decodeSerializableElement(descriptor, 2, new MiscValueSerializer(2), currency);
                    mask |= 4;
                } else {
                    // Any index outside 0 to 2 matches no declared element and aborts decoding.
                    throw new UnknownFieldException(decodeElementIndex);
                }
            }
            beginStructure.endStructure(descriptor);
            return new PriceEntry(mask, priceFormatted, (BigDecimal) priceDecimal, (Currency) currency);
        }

        public void serialize(Encoder encoder, PriceEntry priceEntry) {
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
            beginStructure.encodeStringElement(descriptor, 0, priceEntry.priceFormatted);
            // Each call creates fresh MiscValueSerializer instances; the arguments must stay equal
            // to those in deserialize so the written data can be read back.
            beginStructure.encodeSerializableElement(descriptor, 1, new MiscValueSerializer(0), priceEntry.priceDecimal);
            beginStructure.encodeSerializableElement(descriptor, 2, new MiscValueSerializer(2), priceEntry.currency);
            beginStructure.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // Bridges the untyped interface method to the typed overload; any other argument type
            // fails with ClassCastException.
            serialize(encoder, (PriceEntry) obj);
        }
    }

    public PriceEntry(int mask, String priceFormatted, BigDecimal priceDecimal, Currency currency) {
        // Every element must have been seen: for example mask 5 (string and currency only) gives 5
        // & 7 = 5, which is not 7, so construction fails.
        if (7 == (mask & 7)) {
            this.priceFormatted = priceFormatted;
            this.priceDecimal = priceDecimal;
            this.currency = currency;
            return;
        }
        // Reports which of the required elements, given by mask 7, are absent; the throw after it
        // only ends the path so the final fields need no assignment there.
        PluginExceptionsKt.throwMissingFieldException(mask, 7, $serializer.INSTANCE.getDescriptor());
        throw null;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
