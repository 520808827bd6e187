/*
 * Encodes an object into a field-writing context, with the behavior set by the variant given at
 * construction. Variant 1 writes a map entry as two fields: the key under the map-key descriptor,
 * then the value under the map-value descriptor. Every other variant throws an EncodingException
 * naming the object's class.
 */
package app.launcher;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class EntryEncoder implements FieldWriter {
    public final int variant;

    public EntryEncoder(int i) {
        this.variant = i;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (this.variant) {
            case 0:
                FieldWriter2 context = (FieldWriter2) obj2;
                // For an anonymous or local class getCanonicalName returns null, so the message
                // then ends in "null".
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                FieldWriter2 entryContext = (FieldWriter2) obj2;
                Charset charset = ProtobufEncoderContext.UTF_8;
                entryContext.add(ProtobufEncoderContext.MAP_KEY_DESC, entry.getKey());
                entryContext.add(ProtobufEncoderContext.MAP_VALUE_DESC, entry.getValue());
                return;
            default:
                FieldWriter2 fallbackContext = (FieldWriter2) obj2;
                throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
