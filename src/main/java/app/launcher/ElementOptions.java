package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * What a descriptor builder adds to a descriptor's elements; NONE adds nothing, as for the
 * object that an enum constant is.
 */
public final class ElementOptions implements Function1<ClassSerialDescriptorBuilder, Unit> {
    public static final ElementOptions NONE = new ElementOptions();

    @Override
    public final Unit invoke(ClassSerialDescriptorBuilder builder) {
        return Unit.INSTANCE;
    }
}
