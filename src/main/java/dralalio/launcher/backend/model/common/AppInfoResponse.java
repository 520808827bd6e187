/*
 * Carries an app's version number plus two string lists, similar apps and tags, and converts them
 * to and from any kotlinx.serialization format. The nested serializer singleton builds one
 * descriptor with three elements in the order version, similar_apps, tags, and both encoding and
 * decoding use their indexes 0 to 2. Decoding collects elements in any order into locals and
 * records each one in a bit mask. It then passes the mask to the four-argument constructor, which
 * rejects the object unless every element was present. The Companion hands out that same
 * serializer instance.
 */
package dralalio.launcher.backend.model.common;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import app.launcher.IntSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class AppInfoResponse {
    public final int version;
    /**
     * Read from and written to the element named similar_apps, not the field's own name.
     */
    public final List<String> similarApps;
    public final List<String> tags;

    public static final Companion Companion = new Companion();

    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public KSerializer[] childSerializers() {
            // The order here must match the descriptor's element indexes; each list element is
            // handled by a list serializer that wraps the string serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(StringSerializer.INSTANCE)};
        }

        @Override
        public AppInfoResponse deserialize(Decoder decoder) {
            int version = 0;
            boolean reading = true;
            // bit mask of the fields read so far
            int seen = 0;
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            input.decodeSequentially();
            Object similarApps = null;
            Object tags = null;

            while (reading) {
                final int index;
                index = input.decodeElementIndex(descriptor);
                // The decoder returns -1 once no elements remain, which ends the loop.
                if (index == -1) {
                    reading = false;
                    continue;
                }
                if (index == 0) {
                    version = input.decodeIntElement(descriptor, 0);
                    seen |= 1;
                    continue;
                }
                if (index == 1) {
                    // The earlier value is passed in, so a repeated element is handled by the list
                    // serializer; a repeat still sets bit 2 only once.
                    similarApps = input.decodeSerializableElement(descriptor, 1, new ArrayListSerializer(StringSerializer.INSTANCE), similarApps);
                    seen |= 2;
                    continue;
                }
                if (index == 2) {
                    tags = input.decodeSerializableElement(descriptor, 2, new ArrayListSerializer(StringSerializer.INSTANCE), tags);
                    seen |= 4;
                    continue;
                }

                // An index outside 0 to 2 means the input has an element the descriptor does not
                // know, so decoding stops with an exception.
                throw new UnknownFieldException(index);
            }

            input.endStructure(descriptor);
            // Example: input with version and tags but no similar_apps leaves seen at 1|4 = 5, and
            // the constructor then throws a missing-field exception.
            return new AppInfoResponse(seen, version, (List) similarApps, (List) tags);
        }

        public void serialize(Encoder encoder, AppInfoResponse response) {
            final SerialDescriptor descriptor;
            descriptor = getDescriptor();
            final CompositeEncoder output;
            output = encoder.beginStructure(descriptor);
            // Writes all three elements in index order every time, since none of them is optional.
            output.encodeIntElement(descriptor, 0, response.version);
            output.encodeSerializableElement(descriptor, 1, new ArrayListSerializer(StringSerializer.INSTANCE), response.similarApps);
            output.encodeSerializableElement(descriptor, 2, new ArrayListSerializer(StringSerializer.INSTANCE), response.tags);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (AppInfoResponse) o);
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            final $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor;
            // The serial name and the element count 3 must agree with the addElement calls below;
            // each false flag marks that element as required.
            generatedDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.model.common.AppInfoResponse", serializer, 3);
            generatedDescriptor.addElement("version", false);
            generatedDescriptor.addElement("similar_apps", false);
            generatedDescriptor.addElement("tags", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @Override
    public final String toString() {
        return "AppInfoResponse(version=" + this.version + ", similarApps=" + this.similarApps + ", tags=" + this.tags + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode of an int returns the value unchanged, so the result is (version*31 +
        // similarApps hash)*31 + tags hash.
        int result = Integer.hashCode(this.version);
        result = Integer.hashCode(result * 31 + this.similarApps.hashCode()) * 31 + this.tags.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppInfoResponse)) return false;
        AppInfoResponse response = (AppInfoResponse) other;
        if (this.version != response.version) return false;
        // Intrinsics.areEqual compares null-safely through equals, so lists with equal contents in
        // the same order match.
        if (!Intrinsics.areEqual(this.similarApps, response.similarApps)) return false;
        if (!Intrinsics.areEqual(this.tags, response.tags)) return false;
        return true;
    }

    public AppInfoResponse(int seen, int version, List<String> similarApps, List<String> tags) {
        // all three fields are required
        if (7 == (7 & seen)) {
            this.version = version;
            this.similarApps = similarApps;
            this.tags = tags;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
        throw null;
    }
}
