/*
 * Fills a class serial descriptor with one element per JSON element kind, each paired with the
 * descriptor of the serializer that writes that kind. The single shared INSTANCE holds no state,
 * so one object can serve every call.
 */
package app.launcher;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonArraySerializer;
import kotlinx.serialization.json.JsonNullSerializer;
import kotlinx.serialization.json.JsonObjectSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

/**
 * Fills JsonElementSerializer's descriptor: one element per JSON element kind, each with the
 * descriptor of the serializer that writes that kind.
 */
public final class JsonElementDescriptorBuilder implements Function1 {
    public static final JsonElementDescriptorBuilder INSTANCE = new JsonElementDescriptorBuilder();

    @Override
    public Object invoke(Object builder) {
        ClassSerialDescriptorBuilder b = (ClassSerialDescriptorBuilder) builder;
        // Elements take their indices in the order added here, so reordering these calls renumbers
        // them; each has no annotations and is not optional.
        b.element("JsonPrimitive", JsonPrimitiveSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
        b.element("JsonNull", JsonNullSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
        // No serializer object is used for the literal kind, so its descriptor is built here as a
        // string primitive.
        b.element("JsonLiteral", new PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING.INSTANCE), Collections.emptyList(), false);
        b.element("JsonObject", JsonObjectSerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
        b.element("JsonArray", JsonArraySerializer.INSTANCE.getDescriptor(), Collections.emptyList(), false);
        // A Kotlin Function1 must return a value; the builder's filled elements are the real
        // result.
        return Unit.INSTANCE;
    }
}
