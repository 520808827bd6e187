package app.launcher;

import app.launcher.Ar0lJ1vkRTy7dLLyKCKfe;
import app.launcher.Dq3kus1D7O4eKumfr40;
import app.launcher.GJpkMhDQfVCNQqbo4xzjn9JMR;
import app.launcher.J2ALZtlZf5EszLEMMMb;
import app.launcher.LmlwAVYIzcfjirMbrRBN0;
import app.launcher.PqaUlNUrSJW;
import app.launcher.SrFLs0TcUm;
import app.launcher.TSh8NS7U8TzVRt0J3YSYdFIqTLlm;
import app.launcher.fieVAnBLPxISXLvFfhbUT3XeT;
import app.launcher.lBX9qtbCvt5B;
import app.launcher.pXsXp2qxm1lOIycNfr25AfzP;
import app.launcher.zIavtZkohd3tF0BuzW5raURun9b;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    public static final zIavtZkohd3tF0BuzW5raURun9b descriptor = Dq3kus1D7O4eKumfr40.cLf8MHcjy7LcWarPtBm0lGk("kotlinx.serialization.json.JsonElement", Ar0lJ1vkRTy7dLLyKCKfe.n34rUNfD1yFOyiDeIGd8fx, new SerialDescriptor[0], fieVAnBLPxISXLvFfhbUT3XeT.UYhIQhuq3kT4Lkj);

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // Decoding requires a JSON decoder; the element is read whole as a tree.
        return LmlwAVYIzcfjirMbrRBN0.U2zUTqcDnE4g8yvZYZY69CLpcJ(decoder).U2zUTqcDnE4g8yvZYZY69CLpcJ();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        lBX9qtbCvt5B element = (lBX9qtbCvt5B) obj;
        // Checks the encoder is a JSON encoder before any element is written.
        LmlwAVYIzcfjirMbrRBN0.pBJSbLlrmbyyqrfr3OZoiBXeIgV(encoder);
        // Each element subtype is handed to its own serializer; an element of none of these three
        // types writes nothing.
        if (element instanceof GJpkMhDQfVCNQqbo4xzjn9JMR) {
            encoder.encodeSerializableValue(pXsXp2qxm1lOIycNfr25AfzP.n34rUNfD1yFOyiDeIGd8fx, element);
        } else if (element instanceof SrFLs0TcUm) {
            encoder.encodeSerializableValue(PqaUlNUrSJW.n34rUNfD1yFOyiDeIGd8fx, element);
        } else if (element instanceof TSh8NS7U8TzVRt0J3YSYdFIqTLlm) {
            encoder.encodeSerializableValue(J2ALZtlZf5EszLEMMMb.n34rUNfD1yFOyiDeIGd8fx, element);
        }
    }
}
