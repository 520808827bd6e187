/*
 * Writes protocol buffer fields onto a CodedOutput: each method emits a tag, the field number
 * shifted left three bits plus a wire type, then the encoded value. The constructor links the
 * output back to this writer. Nested message and group serializers write through output.writer, so
 * one writer object carries a whole message tree.
 */
package app.launcher;

import java.nio.charset.Charset;

public final class ProtoWriter {

    public final CodedOutput output;

    public final void writeInt32Field(int i, int i2) {
        CodedOutput result = this.output;
        result.writeVarint32(i << 3);
        // Negative int32 values are sign-extended to 64 bits, so -1 takes ten varint bytes, as
        // protobuf requires.
        if (i2 >= 0) {
            result.writeVarint32(i2);
        } else {
            result.writeVarint64(i2);
        }
    }

    public final void writeUInt32Field(int i, int i2) {
        CodedOutput result = this.output;
        result.writeVarint32(i << 3);
        result.writeVarint32(i2);
    }

    public final void writeMessageField(int i, MessageSerializer messageSerializer, Object message) {
        NestedMessage nestedMessage = (NestedMessage) message;
        CodedOutput result = this.output;
        // Wire type 2: the nested message's byte size goes first, so sizeOf must agree with what
        // serialize then writes.
        result.writeVarint32((i << 3) | 2);
        result.writeVarint32(nestedMessage.sizeOf(messageSerializer));
        messageSerializer.serialize(nestedMessage, result.writer);
    }

    public final void writeFloatField(int i, float f) {
        CodedOutput result = this.output;
        result.writeFixed32(i, Float.floatToRawIntBits(f));
    }

    public final void writeEnumField(int i, int i2) {
        CodedOutput result = this.output;
        result.writeVarint32(i << 3);
        if (i2 >= 0) {
            result.writeVarint32(i2);
        } else {
            result.writeVarint64(i2);
        }
    }

    public final void writeGroupField(int i, MessageSerializer messageSerializer, Object message) {
        NestedMessage nestedMessage = (NestedMessage) message;
        CodedOutput result = this.output;
        // Groups have no length; the body sits between a start tag of type 3 and an end tag of
        // type 4 with the same field number.
        result.writeTag(i, 3);
        messageSerializer.serialize(nestedMessage, result.writer);
        result.writeTag(i, 4);
    }

    public final void writeSInt32Field(int i, int i2) {
        CodedOutput result = this.output;
        result.writeVarint32(i << 3);
        // ZigZag encoding keeps small negatives short: -1 becomes 1, 1 becomes 2, and -2 becomes
        // 3.
        result.writeVarint32((i2 >> 31) ^ (i2 + i2));
    }

    public final void writeBoolField(int i, boolean z) {
        CodedOutput result = this.output;
        result.writeVarint32(i << 3);
        result.writeRawByte(z ? (byte) 1 : (byte) 0);
    }

    /**
     * Note that the value comes before the field number here, unlike in the other writers.
     */
    public final void writeDoubleField(double d, int i) {
        CodedOutput result = this.output;
        result.writeFixed64(i, Double.doubleToRawLongBits(d));
    }

    public ProtoWriter(CodedOutput result) {
        Charset defaultCharset = Charsets.charset;
        this.output = result;
        result.writer = this;
    }

    public final void writeFixed32Field(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeUInt64Field(int i, long j) {
        this.output.writeUInt64(i, j);
    }

    public final void writeFixed64Field(int i, long j) {
        this.output.writeFixed64(i, j);
    }

    public final void writeBytesField(int i, BytesValue bytesValue) {
        this.output.writeBytes(i, bytesValue);
    }

    public final void writeSInt64Field(int i, long j) {
        // 64-bit ZigZag, the same mapping as the 32-bit form.
        this.output.writeUInt64(i, (j >> 63) ^ (j + j));
    }

    public final void writeInt64Field(int i, long j) {
        this.output.writeUInt64(i, j);
    }

    public final void writeSFixed32Field(int i, int i2) {
        this.output.writeFixed32(i, i2);
    }

    public final void writeSFixed64Field(int i, long j) {
        this.output.writeFixed64(i, j);
    }

}
