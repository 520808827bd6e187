/*
 * Singleton Description that reports itself as "null". Its KSerializer is created lazily through a
 * LazyProvider built from NullSerializerFactory.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class NullSerializer extends Description {
    public static final NullSerializer INSTANCE = new NullSerializer();
    public static final ValueProvider lazySerializer = new LazyProvider(NullSerializerFactory.INSTANCE);

    @Override
    public final String describe() {
        return "null";
    }

    public final KSerializer serializer() {
        return (KSerializer) lazySerializer.getValue();
    }
}
