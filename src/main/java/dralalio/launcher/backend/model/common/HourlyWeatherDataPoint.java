/*
 * Holds one hourly forecast sample and converts it to and from kotlinx.serialization formats. The
 * public constructor builds a point in code. $serializer.deserialize reads elements in any order,
 * records each one read as a bit in a mask, and passes that mask to the decoding constructor. That
 * constructor rejects a missing time or temperature and fills the other elements with defaults.
 * serialize always writes time and temperature and writes the other three only when they differ
 * from those same defaults, so the defaults on both sides must stay in step. Both constructors
 * derive timestampMillis from time, and equals, hashCode and toString leave it out.
 */
package dralalio.launcher.backend.model.common;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One hour of the forecast: time in seconds, precipitation in mm/h, temperature, precipitation
 * probability (0 to 1) and the conditions, the first of which is the point's condition.
 * timestampMillis is time in milliseconds; it is derived, not serialized.
 */
public final class HourlyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long time;
    public final float precipitation;
    public final float temperature;
    public final float precipitationProbability;
    public final List conditions;
    public final long timestampMillis;

    public HourlyWeatherDataPoint(long time, float precipitation, float temperature, float precipitationProbability, List conditions) {
        this.time = time;
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.precipitationProbability = precipitationProbability;
        this.conditions = conditions;
        // Seconds to milliseconds: time 3600 gives timestampMillis 3600000.
        this.timestampMillis = time * 1000;
    }

    /**
     * The decoding constructor: bit n of i is set when element n was read. Elements whose bit is
     * missing take their defaults; a missing required element is rejected.
     */
    public HourlyWeatherDataPoint(int i, long time, float precipitation, float temperature, float precipitationProbability, List conditions) {
        // Mask 5 is bits 0 and 2, time and temperature, the two elements added as not optional. A
        // mask of 21 (time, temperature, conditions) passes, and precipitation and
        // precipitationProbability become 0; a mask of 1 (time only) fails because 1 & 5 is 1.
        if (5 != (i & 5)) {
            PluginExceptionsKt.throwMissingFieldException(i, 5, $serializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        // Bits 1, 3 and 4 stand for precipitation, precipitationProbability and conditions. Each
        // default here matches the value serialize leaves out, so an omitted element reads back
        // unchanged.
        this.precipitation = (i & 2) == 0 ? 0.0f : precipitation;
        this.temperature = temperature;
        this.precipitationProbability = (i & 8) == 0 ? 0.0f : precipitationProbability;
        this.conditions = (i & 16) == 0 ? EmptyList.INSTANCE : conditions;
        this.timestampMillis = time * 1000;
    }

    /** The first condition, or null when there are none. */
    public final WeatherCondition condition() {
        // The cast holds for decoded points because conditions is read with WeatherCondition's
        // serializer; an empty list gives null rather than an index error.
        return this.conditions.isEmpty() ? null : (WeatherCondition) this.conditions.get(0);
    }

    /** temperature in degrees Fahrenheit (temperature is in degrees Celsius). */
    public final float temperatureImperial() {
        // Example: 20 degrees gives 20 * 1.8 + 32 = 68.
        return this.temperature * 1.8f + 32.0f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HourlyWeatherDataPoint)) {
            return false;
        }
        HourlyWeatherDataPoint o = (HourlyWeatherDataPoint) other;
        // Float.compare rather than == makes NaN equal to NaN and tells 0.0f from -0.0f, which
        // keeps equals in step with Float.hashCode. timestampMillis is left out since it follows
        // from time.
        return this.time == o.time
                && Float.compare(this.precipitation, o.precipitation) == 0
                && Float.compare(this.temperature, o.temperature) == 0
                && Float.compare(this.precipitationProbability, o.precipitationProbability) == 0
                && Intrinsics.areEqual(this.conditions, o.conditions);
    }

    @Override
    public final int hashCode() {
        // Folds the five fields equals compares, in the same order and with the usual 31
        // multiplier, so equal points give equal hashes.
        int h = 0;
        h = h * 31 + Long.hashCode(this.time);
        h = h * 31 + Float.hashCode(this.precipitation);
        h = h * 31 + Float.hashCode(this.temperature);
        h = h * 31 + Float.hashCode(this.precipitationProbability);
        h = h * 31 + this.conditions.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "HourlyWeatherDataPoint(" + "time=" + this.time + ", " + "precipitation=" + this.precipitation + ", " + "temperature=" + this.temperature + ", " + "precipitationProbability=" + this.precipitationProbability + ", " + "conditions=" + this.conditions + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order here fixes the indices 0 to 4 used by childSerializers, deserialize,
            // serialize and the mask bits. The names are the keys written and read, and the
            // boolean marks an element as optional.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.HourlyWeatherDataPoint", INSTANCE, 5);
            pluginGeneratedSerialDescriptor.addElement("time", false);
            pluginGeneratedSerialDescriptor.addElement("precipitation", true);
            pluginGeneratedSerialDescriptor.addElement("temperature", false);
            pluginGeneratedSerialDescriptor.addElement("precipitationProbability", true);
            pluginGeneratedSerialDescriptor.addElement("conditions", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element in index order; conditions is a list whose entries use
            // WeatherCondition's serializer.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE)};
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
        public HourlyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            long time = 0;
            float precipitation = 0.0f;
            float temperature = 0.0f;
            float precipitationProbability = 0.0f;
            Object conditions = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                // -1 marks the end of the structure; any index past 4 is rejected with
                // UnknownFieldException.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    time = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    precipitation = compositeDecoder.decodeFloatElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    temperature = compositeDecoder.decodeFloatElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    precipitationProbability = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                    seen |= 8;
                } else if (index == 4) {
                    conditions = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), conditions);
                    seen |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The mask, not the locals, tells the constructor which elements were present and
            // whether time or temperature is missing.
            return new HourlyWeatherDataPoint(seen, time, precipitation, temperature, precipitationProbability, (List) conditions);
        }

        public void serialize(Encoder encoder, HourlyWeatherDataPoint value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Elements equal to their defaults are left out unless the encoder asks for defaults.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.time);
            // With a format that does not encode defaults, a point with precipitation 0,
            // probability 0 and no conditions is written as just time and temperature. != treats
            // -0.0f as equal to 0.0f, so that value is left out too and reads back as 0.0f.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.precipitation != 0.0f) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 1, value.precipitation);
            }
            compositeEncoder.encodeFloatElement(serialDescriptor, 2, value.temperature);
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.precipitationProbability != 0.0f) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 3, value.precipitationProbability);
            }
            // Intrinsics.areEqual calls conditions.equals, and an empty list of any class equals
            // EmptyList, so every empty list is left out.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.conditions, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), value.conditions);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for callers holding an untyped value; a value of another class fails the
            // cast.
            serialize(encoder, (HourlyWeatherDataPoint) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single $serializer instance, the entry point for encoding and decoding
         * points.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
