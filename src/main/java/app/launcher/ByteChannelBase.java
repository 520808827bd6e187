package app.launcher;

import java.io.Closeable;
import java.io.Flushable;

public interface ByteChannelBase extends Closeable, Flushable {
   void write(SegmentBuffer source, long byteCount);

   IoTimeout timeout();

   @Override
   void close();

   @Override
   void flush();
}
