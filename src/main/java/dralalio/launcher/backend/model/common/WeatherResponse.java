/*
 * Wraps the forecast the backend returns so kotlinx.serialization can read and write it. Its one
 * element, weather, is required. deserialize reads it with WeatherForecast's serializer, records
 * it as mask bit 0, and refuses to build a response when that bit is missing. serialize writes the
 * element unconditionally, since there is no default to skip. Companion.serializer() is the entry
 * point that returns the shared $serializer.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

/**
 * The backend's answer to the weather2 call: the forecast for the requested place (JSON key "weather").
 */
public final class WeatherResponse {
    public static final Companion Companion = new Companion();
    public final WeatherForecast weather;

    public WeatherResponse(WeatherForecast weather) {
        this.weather = weather;
    }

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // One element at index 0 named weather, marked not optional, which is why deserialize
            // checks for it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.WeatherResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("weather", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] childSerializers() {
            return new KSerializer[]{WeatherForecast.$serializer.INSTANCE};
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
        public WeatherResponse deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            Object weather = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                // -1 ends the loop; any index other than 0 throws UnknownFieldException.
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    weather = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, WeatherForecast.$serializer.INSTANCE, weather);
                    seen |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // The check runs after endStructure, once the whole object has been read. A body
            // without a weather key throws a missing-field error here, so the cast below only runs
            // on a value that was read.
            if ((seen & 1) == 0) {
                PluginExceptionsKt.throwMissingFieldException(seen, 1, serialDescriptor);
            }
            return new WeatherResponse((WeatherForecast) weather);
        }

        public void serialize(Encoder encoder, WeatherResponse value) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            // No shouldEncodeElementDefault test here, unlike the optional elements of the data
            // point classes, because weather has no default.
            compositeEncoder.encodeSerializableElement(serialDescriptor, 0, WeatherForecast.$serializer.INSTANCE, value.weather);
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value of any other class fails the cast.
            serialize(encoder, (WeatherResponse) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Returns the single $serializer instance used to read and write responses.
            return $serializer.INSTANCE;
        }
    }
}
