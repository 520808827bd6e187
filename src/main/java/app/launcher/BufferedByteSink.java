/*
 * Declares a chainable byte writer that is both an Okio Sink and an NIO WritableByteChannel; each
 * write method returns a BufferedByteSink so calls can chain, and flush is redeclared without a
 * throws clause.
 */
package app.launcher;

import java.nio.channels.WritableByteChannel;

import okio.ByteString;
import okio.Sink;

public interface BufferedByteSink extends Sink, WritableByteChannel {
    BufferedByteSink writeByteString(ByteString byteString);

    BufferedByteSink writeUtf8(String string);

    BufferedByteSink writeByte(int b);

    BufferedByteSink writeInt(int i);

    BufferedByteSink writeBytes(byte[] source);

    BufferedByteSink writeLong(long v);

    @Override
    void flush();

    BufferedByteSink writeDecimalLong(long v);

    BufferedByteSink writeShort(int s);
}
