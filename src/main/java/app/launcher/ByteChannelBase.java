/*
 * Declares an okio-style byte sink that writes a counted number of bytes from a Buffer, exposes a
 * Timeout, and can be flushed and closed.
 */
package app.launcher;

import okio.Buffer;
import okio.Timeout;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteChannelBase extends Closeable, Flushable {
   void write(Buffer source, long byteCount);

   Timeout timeout();

   /**
    * Redeclared without a throws clause, so callers of close and flush on this type need not catch
    * IOException.
    */
   @Override
   void close();

   @Override
   void flush();
}
