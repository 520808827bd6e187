/*
 * Holds one custom icon selection together with its kotlinx.serialization serializer. The seven
 * elements are encoded and decoded in a fixed order: six nullable strings followed by the int
 * flags. deserialize collects them into the same positions the constructor takes. The class
 * defines no equals or hashCode, so two instances with the same fields still compare unequal.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * One custom icon selection as uploaded to the backend: the app it was chosen for, the icon pack
 * in use, the chosen icon (class, package, resource) and the pack it came from, and its flags.
 * The JSON keys are the field names; the strings may be null.
 */
public final class CustomIconInfo {
    public static final Companion Companion = new Companion();

    public final String packageName;
    public final String ippn;
    public final String iconClassName;
    public final String iconPackageName;
    public final String sourceIppn;
    public final String iconResourceName;
    /**
     * flags is a plain int with no nullable form; decoding without a flags element leaves it 0.
     */
    public final int flags;

    public CustomIconInfo(String packageName, String ippn, String iconClassName, String iconPackageName,
                          String sourceIppn, String iconResourceName, int flags) {
        this.packageName = packageName;
        this.ippn = ippn;
        this.iconClassName = iconClassName;
        this.iconPackageName = iconPackageName;
        this.sourceIppn = sourceIppn;
        this.iconResourceName = iconResourceName;
        this.flags = flags;
    }

    /**
     * Serializer singleton; its descriptor is built once in the static block.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final PluginGeneratedSerialDescriptor descriptor;

        private $serializer() {
        }

        static {
            // Seven elements; their order gives each one its index, 0 to 5 for the strings and 6
            // for flags.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.CustomIconInfo", INSTANCE, 7);
            // false marks each of the seven elements as required in the descriptor.
            d.addElement("packageName", false);
            d.addElement("ippn", false);
            d.addElement("iconClassName", false);
            d.addElement("iconPackageName", false);
            d.addElement("sourceIppn", false);
            d.addElement("iconResourceName", false);
            d.addElement("flags", false);
            descriptor = d;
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
        public KSerializer[] childSerializers() {
            // One nullable string serializer is shared by all six string positions.
            KSerializer text = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
            return new KSerializer[]{text, text, text, text, text, text, IntSerializer.INSTANCE};
        }

        @Override
        public CustomIconInfo deserialize(Decoder decoder) {
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // Slot n holds element n, so texts[0] is packageName and texts[5] is iconResourceName,
            // matching the constructor's order.
            Object[] texts = new Object[6];
            int flags = 0;
            while (true) {
                int index = input.decodeElementIndex(desc);
                // -1 means the decoder has no more elements.
                if (index == -1) {
                    break;
                } else if (index >= 0 && index < 6) {
                    // An explicit null decodes as null; the slot's earlier value is passed in as
                    // the previous value.
                    texts[index] = input.decodeNullableSerializableElement(desc, index, StringSerializer.INSTANCE, texts[index]);
                } else if (index == 6) {
                    flags = input.decodeIntElement(desc, 6);
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(desc);
            // No record of which elements arrived is kept, so an absent string stays null and an
            // absent flags stays 0 instead of raising a missing-field error here.
            return new CustomIconInfo((String) texts[0], (String) texts[1], (String) texts[2], (String) texts[3],
                    (String) texts[4], (String) texts[5], flags);
        }

        public void serialize(Encoder encoder, CustomIconInfo value) {
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Every element is written on each call, null strings as nulls, with no skipping of
            // defaults.
            output.encodeNullableSerializableElement(desc, 0, StringSerializer.INSTANCE, value.packageName);
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, value.ippn);
            output.encodeNullableSerializableElement(desc, 2, StringSerializer.INSTANCE, value.iconClassName);
            output.encodeNullableSerializableElement(desc, 3, StringSerializer.INSTANCE, value.iconPackageName);
            output.encodeNullableSerializableElement(desc, 4, StringSerializer.INSTANCE, value.sourceIppn);
            output.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.iconResourceName);
            output.encodeIntElement(desc, 6, value.flags);
            output.endStructure(desc);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Overload for the untyped serializer interface; a value of another class fails the
            // cast.
            serialize(encoder, (CustomIconInfo) value);
        }
    }

    public static final class Companion {
        /**
         * Returns the shared $serializer instance.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
