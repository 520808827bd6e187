/*
 * Holds one per-minute precipitation sample and converts it to and from kotlinx.serialization
 * formats. deserialize collects the time and precipitation elements in any order, sets one mask
 * bit for each element read, and hands the mask to the decoding constructor. That constructor
 * rejects a missing time and sets an absent precipitation to 0. serialize always writes time and
 * leaves precipitation out when it is 0 and the encoder does not ask for defaults, so the
 * decoder's default and the encoder's skip test must agree. timestampMillis is derived from time
 * in both constructors and takes no part in equals, hashCode or toString.
 */
package dralalio.launcher.backend.model.common;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One minute of the forecast's next hour: time in seconds and precipitation in mm/h.
 * timestampMillis is time in milliseconds; it is derived, not serialized.
 */
public final class MinutelyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long time;
    public final float precipitation;
    public final long timestampMillis;

    public MinutelyWeatherDataPoint(long time, float precipitation) {
        this.time = time;
        this.precipitation = precipitation;
        // Seconds to milliseconds: time 60 gives timestampMillis 60000.
        this.timestampMillis = time * 1000;
    }

    /**
     * The decoding constructor: bit n of i is set when element n was read. Elements whose bit is
     * missing take their defaults; a missing required element is rejected.
     */
    public MinutelyWeatherDataPoint(int i, long time, float precipitation) {
        // Mask 1 is bit 0, the time element. A mask of 3 keeps both values and a mask of 1 leaves
        // precipitation at 0, while a mask of 2 (precipitation only) fails because 2 & 1 is 0.
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        this.precipitation = (i & 2) == 0 ? 0.0f : precipitation;
        this.timestampMillis = time * 1000;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MinutelyWeatherDataPoint)) {
            return false;
        }
        MinutelyWeatherDataPoint o = (MinutelyWeatherDataPoint) other;
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, matching what
        // Float.hashCode does.
        return this.time == o.time
                && Float.compare(this.precipitation, o.precipitation) == 0;
    }

    @Override
    public final int hashCode() {
        int h = 0;
        // Combines time then precipitation with the 31 multiplier, the same fields equals
        // compares.
        h = h * 31 + Long.hashCode(this.time);
        h = h * 31 + Float.hashCode(this.precipitation);
        return h;
    }

    @Override
    public final String toString() {
        return "MinutelyWeatherDataPoint(" + "time=" + this.time + ", " + "precipitation=" + this.precipitation + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Index 0 is time, required, and index 1 is precipitation, optional. These indices are
            // also the mask bits 1 and 2 set in deserialize.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.MinutelyWeatherDataPoint", INSTANCE, 2);
            pluginGeneratedSerialDescriptor.addElement("time", false);
            pluginGeneratedSerialDescriptor.addElement("precipitation", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public MinutelyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            long time = 0;
            float precipitation = 0.0f;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; an index above 1 throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    time = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    precipitation = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new MinutelyWeatherDataPoint(seen, time, precipitation);
        }

        public void serialize(Encoder encoder, MinutelyWeatherDataPoint value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Elements equal to their defaults are left out unless the encoder asks for defaults.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.time);
            // With a JSON format that does not encode defaults, a point at time 60 with
            // precipitation 0 is written as {"time":60}. -0.0f also compares equal to 0 here and
            // is left out.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.precipitation != 0.0f) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 1, value.precipitation);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (MinutelyWeatherDataPoint) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance that callers use for this type.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
