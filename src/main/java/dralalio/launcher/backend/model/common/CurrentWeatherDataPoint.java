/*
 * Holds the current weather reading together with its kotlinx.serialization serializer.
 * $serializer.deserialize records which of the four elements arrived in a bit mask and hands that
 * mask to the masked constructor. That constructor rejects a missing time or temperature, and
 * fills a missing precipitation with 0 and missing conditions with the empty list. Encoding always
 * writes time and temperature, and writes the two optional elements only when they differ from
 * those defaults. Equality and hashing cover the four serialized fields, so timestampMillis, which
 * follows from time, never makes two points differ.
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
 * The current conditions: time in seconds, precipitation in mm/h, temperature and the conditions.
 * timestampMillis is time in milliseconds; it is derived, not serialized.
 */
public final class CurrentWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long time;
    public final float precipitation;
    public final float temperature;
    public final List conditions;
    public final long timestampMillis;

    /**
     * Direct constructor; time is in seconds, so time 60 gives timestampMillis 60000.
     */
    public CurrentWeatherDataPoint(long time, float precipitation, float temperature, List conditions) {
        this.time = time;
        this.precipitation = precipitation;
        this.temperature = temperature;
        this.conditions = conditions;
        this.timestampMillis = time * 1000;
    }

    /**
     * The decoding constructor: bit n of i is set when element n was read. Elements whose bit is
     * missing take their defaults; a missing required element is rejected.
     */
    public CurrentWeatherDataPoint(int i, long time, float precipitation, float temperature, List conditions) {
        // Mask 5 is bits 0 and 2, time and temperature. For i = 3 (time and precipitation read), 3
        // & 5 is 1, so decoding fails. For i = 5 it passes, precipitation becomes 0 and conditions
        // becomes the empty list.
        if (5 != (i & 5)) {
            PluginExceptionsKt.throwMissingFieldException(i, 5, $serializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        this.precipitation = (i & 2) == 0 ? 0.0f : precipitation;
        this.temperature = temperature;
        this.conditions = (i & 8) == 0 ? EmptyList.INSTANCE : conditions;
        this.timestampMillis = time * 1000;
    }

    /** The first condition, or null when there are none. */
    public final WeatherCondition condition() {
        // The cast relies on conditions holding WeatherCondition elements, as the serializer
        // produces them.
        return this.conditions.isEmpty() ? null : (WeatherCondition) this.conditions.get(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentWeatherDataPoint)) {
            return false;
        }
        CurrentWeatherDataPoint o = (CurrentWeatherDataPoint) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which keeps
        // equals in line with Float.hashCode below.
        return this.time == o.time
                && Float.compare(this.precipitation, o.precipitation) == 0
                && Float.compare(this.temperature, o.temperature) == 0
                && Intrinsics.areEqual(this.conditions, o.conditions);
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields as equals with the usual multiply-by-31 step; timestampMillis
        // is left out because it follows from time.
        int h = 0;
        h = h * 31 + Long.hashCode(this.time);
        h = h * 31 + Float.hashCode(this.precipitation);
        h = h * 31 + Float.hashCode(this.temperature);
        h = h * 31 + this.conditions.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "CurrentWeatherDataPoint(" + "time=" + this.time + ", " + "precipitation=" + this.precipitation + ", " + "temperature=" + this.temperature + ", " + "conditions=" + this.conditions + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Element order fixes each index and its seen bit: time 0, precipitation 1,
            // temperature 2, conditions 3. The names are the keys in the encoded form.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CurrentWeatherDataPoint", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("time", false);
            // true marks an element as optional, matching the defaults the masked constructor
            // fills in.
            pluginGeneratedSerialDescriptor.addElement("precipitation", true);
            pluginGeneratedSerialDescriptor.addElement("temperature", false);
            pluginGeneratedSerialDescriptor.addElement("conditions", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element, in index order; conditions is a list of
            // WeatherCondition.
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, FloatSerializer.INSTANCE, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE)};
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
        public CurrentWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            long time = 0;
            float precipitation = 0.0f;
            float temperature = 0.0f;
            Object conditions = null;
            // Bit 1 << index is set for each element read, and the masked constructor uses the
            // result to decide what is missing.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 is the decoder's signal that no elements remain.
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
                    conditions = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), conditions);
                    seen |= 8;
                } else {
                    // An index outside 0 to 3 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Unread elements still hold the local starting values; the masked constructor rejects
            // a missing time or temperature and swaps a null conditions for the empty list.
            return new CurrentWeatherDataPoint(seen, time, precipitation, temperature, (List) conditions);
        }

        public void serialize(Encoder encoder, CurrentWeatherDataPoint value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Elements equal to their defaults are left out unless the encoder asks for defaults.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.time);
            // A precipitation of exactly 0 is the default and is skipped; decoding restores it as
            // 0.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.precipitation != 0.0f) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 1, value.precipitation);
            }
            compositeEncoder.encodeFloatElement(serialDescriptor, 2, value.temperature);
            // An empty list equals EmptyList under the List equality contract, so an empty
            // conditions list is skipped and decodes back as the empty list.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.conditions, EmptyList.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), value.conditions);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Overload for the untyped serializer interface; a value of another class fails the
            // cast.
            serialize(encoder, (CurrentWeatherDataPoint) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the single shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
