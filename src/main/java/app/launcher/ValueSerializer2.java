/*
 * Interface pairing decoding a value from a kotlinx Decoder with its SerialDescriptor.
 */
package app.launcher;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;

public interface ValueSerializer2 {

    Object deserialize(Decoder decoder);

    SerialDescriptor getDescriptor();
}
