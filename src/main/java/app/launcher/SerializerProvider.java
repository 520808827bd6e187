package app.launcher;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.JsonPrimitiveSerializer;

public final class SerializerProvider {
    /**
     * Always returns the same shared JsonPrimitiveSerializer instance.
     */
    public final KSerializer serializer() {
        return JsonPrimitiveSerializer.INSTANCE;
    }
}
