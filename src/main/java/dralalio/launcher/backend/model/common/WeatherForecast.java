/*
 * Holds the current weather plus three lists of minutely, hourly and daily points, and converts
 * the whole forecast to and from a structured format with kotlinx.serialization. The nested
 * serializer hands the current element to CurrentWeatherDataPoint's serializer and each list to an
 * ArrayListSerializer around the matching point serializer. Decoding collects the four elements
 * and a bitmask of those it saw and passes them to the constructor, which requires only current
 * and fills absent lists with EmptyList. Encoding reverses this by omitting lists equal to that
 * empty default unless the encoder asks for defaults.
 */
package dralalio.launcher.backend.model.common;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class WeatherForecast {
    public static final Companion Companion = new Companion();
    public final CurrentWeatherDataPoint current;
    /**
     * The three raw lists hold the point values produced by the ArrayListSerializers in
     * deserialize; a list missing from the input becomes EmptyList rather than null.
     */
    public final List daily;
    public final List hourly;
    public final List minutely;

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Indices follow addElement order: current 0, minutely 1, hourly 2, daily 3.
            // Deserialize sets bit 1 << index for each, so reordering these calls would shift
            // every mask and the constructor's checks with them.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherForecast", INSTANCE, 4);
            pluginGeneratedSerialDescriptor.addElement("current", false);
            pluginGeneratedSerialDescriptor.addElement("minutely", true);
            pluginGeneratedSerialDescriptor.addElement("hourly", true);
            pluginGeneratedSerialDescriptor.addElement("daily", true);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            // Order matches the descriptor indices, and each list element gets its own
            // ArrayListSerializer wrapping the point serializer for that list.
            return new KSerializer[]{CurrentWeatherDataPoint.$serializer.INSTANCE, new ArrayListSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE), new ArrayListSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE), new ArrayListSerializer(DailyWeatherDataPoint.$serializer.INSTANCE)};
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
         * Reads indices until -1, decodes each by index, ORs in bit 1, 2, 4 or 8, and throws
         * UnknownFieldException for anything else. The Object locals are cast to their real types
         * only when the constructor is called, and a list never read stays null until the
         * constructor replaces it.
         */
        @Override
        public WeatherForecast deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // The result is not used: elements are always read by index.
            compositeDecoder.decodeSequentially();
            Object current = null;
            Object minutely = null;
            Object hourly = null;
            Object daily = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // The value decoded so far is passed as the previous value argument of
                    // decodeSerializableElement; it is null the first time this index is read.
                    current = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, CurrentWeatherDataPoint.$serializer.INSTANCE, current);
                    seen |= 1;
                } else if (index == 1) {
                    minutely = compositeDecoder.decodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE), minutely);
                    seen |= 2;
                } else if (index == 2) {
                    hourly = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE), hourly);
                    seen |= 4;
                } else if (index == 3) {
                    daily = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(DailyWeatherDataPoint.$serializer.INSTANCE), daily);
                    seen |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new WeatherForecast(seen, (CurrentWeatherDataPoint) current, (List) minutely, (List) hourly, (List) daily);
        }

        public void serialize(Encoder encoder, WeatherForecast weatherForecast) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder structuredEncoder = encoder.beginStructure(serialDescriptor);
            CurrentWeatherDataPoint.$serializer serializer = CurrentWeatherDataPoint.$serializer.INSTANCE;
            CurrentWeatherDataPoint current = weatherForecast.current;
            structuredEncoder.encodeSerializableElement(serialDescriptor, 0, serializer, current);
            // Intrinsics.areEqual calls the list's equals, and List equality treats any empty list
            // as equal to EmptyList, so an empty minutely list is left out like the default unless
            // shouldEncodeElementDefault returns true. Hourly and daily below follow the same
            // rule.
            if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(weatherForecast.minutely, EmptyList.INSTANCE)) {
                structuredEncoder.encodeSerializableElement(serialDescriptor, 1, new ArrayListSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE), weatherForecast.minutely);
            }
            if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(weatherForecast.hourly, EmptyList.INSTANCE)) {
                structuredEncoder.encodeSerializableElement(serialDescriptor, 2, new ArrayListSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE), weatherForecast.hourly);
            }
            if (structuredEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(weatherForecast.daily, EmptyList.INSTANCE)) {
                structuredEncoder.encodeSerializableElement(serialDescriptor, 3, new ArrayListSerializer(DailyWeatherDataPoint.$serializer.INSTANCE), weatherForecast.daily);
            }
            structuredEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (WeatherForecast) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Worked case: seen = 1 | 4 = 5 stores current and hourly as decoded, while bits 2 and 8 are
     * clear, so minutely and daily both become EmptyList.INSTANCE.
     */
    public WeatherForecast(int i, CurrentWeatherDataPoint current, List minutely, List hourly, List daily) {
        List minutelyOrDefault;
        List hourlyOrDefault;
        List dailyOrDefault;
        if ((i & 1) != 0) {
            this.current = current;
            // One EmptyList instance serves all three defaults, and it is the same value serialize
            // compares against when deciding what to omit.
            EmptyList emptyList = EmptyList.INSTANCE;
            if ((i & 2) == 0) {
                minutelyOrDefault = emptyList;
            } else {
                minutelyOrDefault = minutely;
            }
            this.minutely = minutelyOrDefault;
            if ((i & 4) == 0) {
                hourlyOrDefault = emptyList;
            } else {
                hourlyOrDefault = hourly;
            }
            this.hourly = hourlyOrDefault;
            if ((i & 8) == 0) {
                dailyOrDefault = emptyList;
            } else {
                dailyOrDefault = daily;
            }
            this.daily = dailyOrDefault;
            return;
        }
        // Only mask 1 is required, so missing lists never fail decoding. This is reached only if
        // throwMissingFieldException returns, and throwing null then raises a NullPointerException.
        PluginExceptionsKt.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
        throw null;
    }
}
