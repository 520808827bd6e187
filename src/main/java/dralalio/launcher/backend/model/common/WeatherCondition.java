/*
 * Holds an integer id and two strings, description and icon, and converts them to and from a
 * structured format with kotlinx.serialization. Code can build it directly through the
 * three-argument constructor; decoding instead goes through the nested serializer, which gathers
 * the fields and a bitmask of seen elements and passes them to the four-argument constructor. That
 * constructor requires id and icon and puts the empty-string default in description when none was
 * read, and serialize mirrors this by leaving out a description equal to that default.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.encoding.CompositeEncoder;
import app.launcher.Utils;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherCondition {
    public static final Companion Companion = new Companion();
    public final String description;
    public final String icon;
    public final int id;

    public WeatherCondition(int id, String description, String icon) {
        this.id = id;
        this.description = description;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof WeatherCondition)) {
                return false;
            }
            WeatherCondition weatherCondition = (WeatherCondition) other;
            if (this.id != weatherCondition.id) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, weatherCondition.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.icon, weatherCondition.icon)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from id * 31, passes description and that value to Utils.hashCombine, then adds
        // the icon's hash, so each field that equals compares feeds into the result.
        int i = this.id * 31;
        int hashCode = Utils.hashCombine(this.description, i, 31);
        return this.icon.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        return "WeatherCondition(id=" + this.id + ", description=" + this.description + ", icon=" + this.icon + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element indices follow addElement order: id 0, description 1, icon 2. The true flag
            // makes description optional, which is why its bit 2 is left out of the required mask
            // 5 in the constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherCondition", INSTANCE, 3);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("description", true);
            pluginGeneratedSerialDescriptor.addElement("icon", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Entry order must match the descriptor indices; one StringSerializer instance serves
            // both string elements.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Loops until decodeElementIndex returns -1, decoding each element by its index and OR-ing
         * in bit 1, 2 or 4 for id, description or icon. Elements may arrive in any order, and an
         * index outside 0 to 2 throws UnknownFieldException. Input with icon then id yields seen =
         * 4 | 1 = 5.
         */
        @Override
        public WeatherCondition deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not used: elements are always read by index.
            compositeDecoder.decodeSequentially();
            String description = null;
            String icon = null;
            // Placeholder only: if id never arrives, bit 1 stays clear and the constructor throws
            // instead of keeping this 0.
            int id = 0;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            icon = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seen |= 4;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        description = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    }
                } else {
                    id = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                    seen |= 1;
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new WeatherCondition(seen, id, description, icon);
        }

        public void serialize(Encoder encoder, WeatherCondition weatherCondition) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
            structuredEncoder.encodeIntElement(serialDescriptor, 0, weatherCondition.id);
            // Description is skipped when it equals the empty-string default, unless
            // shouldEncodeElementDefault asks for defaults; decoding restores the same default, so
            // the round trip keeps the value.
            if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(weatherCondition.description, "")) {
                structuredEncoder.encodeStringElement(serialDescriptor, 1, weatherCondition.description);
            }
            structuredEncoder.encodeStringElement(serialDescriptor, 2, weatherCondition.icon);
            structuredEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WeatherCondition) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * The first argument is the seen mask, and 5 covers bits 1 and 4, id and icon. With id and
     * icon only, seen = 5 and 5 & 5 = 5 passes, leaving description at its default; with id and
     * description, seen = 3 and 3 & 5 = 1 fails, so throwMissingFieldException gets both masks and
     * the descriptor to name icon.
     */
    public WeatherCondition(int i, int id, String description, String icon) {
        if (5 == (i & 5)) {
            this.id = id;
            if ((i & 2) == 0) {
                this.description = "";
            } else {
                this.description = description;
            }
            this.icon = icon;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 5, $serializer.INSTANCE.getDescriptor());
        // This is reached only if throwMissingFieldException returns. Throwing null raises a
        // NullPointerException, so no object is built with id or icon unset.
        throw null;
    }
}
