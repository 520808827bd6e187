/*
 * Gson TypeAdapterFactory that supplies a TreeTypeAdapter backed by the given JsonDeserializer,
 * but only for the types it matches. For any other type, create returns null, so Gson moves on to
 * the next factory.
 */
package app.launcher;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.reflect.TypeToken;

public final class SingleTypeFactory implements TypeAdapterFactory {
    public final TypeToken exactType;
    public final JsonDeserializer delegate;
    public final boolean matchRawType;
    public final Class hierarchyType;

    public SingleTypeFactory(JsonDeserializer delegate, TypeToken exactType, boolean matchRawType) {
        this.delegate = delegate;
        this.exactType = exactType;
        this.matchRawType = matchRawType;
        // This constructor leaves hierarchyType null, so matching relies on exactType.
        this.hierarchyType = null;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        boolean matches;

        TypeToken typeToken = this.exactType;
        if (typeToken != null) {
            // Matches the exact token, or, when matchRawType is set, any token whose raw class is
            // the exact type: an exact List token with matchRawType also matches List<String>.
            matches = typeToken.equals(type) || (this.matchRawType && this.exactType.getType() == type.getRawType());
        } else {
            matches = hierarchyType.isAssignableFrom(type.getRawType());
        }
        // The adapter gets no serializer, only the deserializer, and receives this factory as the
        // one to skip past when it looks up a delegate.
        return matches ? new TreeTypeAdapter(null, this.delegate, gson, type, this) : null;
    }
}
