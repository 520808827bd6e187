/*
 * Declares a closeable statement that binds blob, long, null or string values by index.
 */
package app.launcher;

import java.io.Closeable;

public interface BindableStatement extends Closeable {
  void bindBlob(int index, byte[] value);
  
  void bindLong(int index, long value);
  
  void bindNull(int index);
  
  void bindString(int index, String value);
}
