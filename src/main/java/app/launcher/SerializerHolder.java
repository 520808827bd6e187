/*
 * Returns the shared JsonElementSerializer instance as its serializer.
 */
package app.launcher;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder {

    public final KSerializer serializer() {
        return JsonElementSerializer.INSTANCE;
    }
}
