package app.launcher;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider {
    /**
     * Always returns the same shared DataSerializer instance.
     */
    public final KSerializer serializer() {
        return DataSerializer.INSTANCE;
    }
}
