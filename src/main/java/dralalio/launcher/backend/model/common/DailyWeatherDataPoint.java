/*
 * Holds one forecast day together with its kotlinx.serialization serializer.
 * $serializer.deserialize records the elements read as a bit mask and passes it to the masked
 * constructor. That constructor rejects a day without time, sunrise or sunset, and gives missing
 * conditions the empty list. Encoding writes the three times on every call, and writes conditions
 * only when it is non-empty or the encoder asks for defaults. The temperatures field is set after
 * construction and stays outside serialization, equals, hashCode and toString.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * One day of the forecast: the day's time, sunrise and sunset in seconds, and the day's conditions.
 * timestampMillis is time in milliseconds; it is derived, not serialized.
 */
public final class DailyWeatherDataPoint {
    public static final Companion Companion = new Companion();
    public final long time;
    public final long sunrise;
    public final long sunset;
    public final List conditions;
    public final long timestampMillis;

    /**
     * Direct constructor; time is in seconds, so time 86400 gives timestampMillis 86400000.
     */
    public DailyWeatherDataPoint(long time, long sunrise, long sunset, List conditions) {
        this.time = time;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.conditions = conditions;
        this.timestampMillis = time * 1000;
    }

    /**
     * The decoding constructor: bit n of i is set when element n was read. Elements whose bit is
     * missing take their defaults; a missing required element is rejected.
     */
    public DailyWeatherDataPoint(int i, long time, long sunrise, long sunset, List conditions) {
        // Mask 7 is bits 0 to 2, the three required times. For i = 11 (time, sunrise and
        // conditions read), 11 & 7 is 3, so the missing sunset fails decoding. For i = 7 it passes
        // and conditions becomes the empty list.
        if (7 != (i & 7)) {
            PluginExceptionsKt.throwMissingFieldException(i, 7, $serializer.INSTANCE.getDescriptor());
        }
        this.time = time;
        this.sunrise = sunrise;
        this.sunset = sunset;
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
        if (!(other instanceof DailyWeatherDataPoint)) {
            return false;
        }
        DailyWeatherDataPoint o = (DailyWeatherDataPoint) other;
        // temperatures is not compared, so two days that differ only in it are equal.
        return this.time == o.time
                && this.sunrise == o.sunrise
                && this.sunset == o.sunset
                && Intrinsics.areEqual(this.conditions, o.conditions);
    }

    @Override
    public final int hashCode() {
        // Folds the same four fields as equals with the usual multiply-by-31 step, so equal days
        // hash alike.
        int h = 0;
        h = h * 31 + Long.hashCode(this.time);
        h = h * 31 + Long.hashCode(this.sunrise);
        h = h * 31 + Long.hashCode(this.sunset);
        h = h * 31 + this.conditions.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "DailyWeatherDataPoint(" + "time=" + this.time + ", " + "sunrise=" + this.sunrise + ", " + "sunset=" + this.sunset + ", " + "conditions=" + this.conditions + ")";
    }

    public static final class $serializer implements GeneratedSerializer {
        /**
         * Serializer singleton; its descriptor is built once in the static block below.
         */
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.DailyWeatherDataPoint", INSTANCE, 4);
            // Element order fixes each index and seen bit: time 0, sunrise 1, sunset 2, conditions
            // 3. Only conditions is optional.
            pluginGeneratedSerialDescriptor.addElement("time", false);
            pluginGeneratedSerialDescriptor.addElement("sunrise", false);
            pluginGeneratedSerialDescriptor.addElement("sunset", false);
            pluginGeneratedSerialDescriptor.addElement("conditions", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // One serializer per element, in index order; the three times are longs.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE)};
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
        public DailyWeatherDataPoint deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            long time = 0;
            long sunrise = 0;
            long sunset = 0;
            Object conditions = null;
            // Each element read sets bit 1 << index, which the masked constructor checks.
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 means no elements remain.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    time = compositeDecoder.decodeLongElement(serialDescriptor, 0);
                    seen |= 1;
                } else if (index == 1) {
                    sunrise = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                    seen |= 2;
                } else if (index == 2) {
                    sunset = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                    seen |= 4;
                } else if (index == 3) {
                    conditions = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(WeatherCondition.$serializer.INSTANCE), conditions);
                    seen |= 8;
                } else {
                    // Indices above 3 stop decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // A null conditions left by an unread element becomes the empty list in the masked
            // constructor; unread times are rejected there.
            return new DailyWeatherDataPoint(seen, time, sunrise, sunset, (List) conditions);
        }

        public void serialize(Encoder encoder, DailyWeatherDataPoint value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // Elements equal to their defaults are left out unless the encoder asks for defaults.
            compositeEncoder.encodeLongElement(serialDescriptor, 0, value.time);
            // The three required times are written on every call, whatever their value.
            compositeEncoder.encodeLongElement(serialDescriptor, 1, value.sunrise);
            compositeEncoder.encodeLongElement(serialDescriptor, 2, value.sunset);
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
            serialize(encoder, (DailyWeatherDataPoint) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the shared $serializer instance.
            return $serializer.INSTANCE;
        }
    }

    /** The day's temperature readings, when the forecast gives them (not serialized). */
    public DailyTemperatures temperatures;
}
