/*
 * Wraps a response body source to enforce its declared length and to report completion to the
 * owning call exactly once. Each read adds to a running total, which is checked against the
 * expected length. Reaching that length, hitting end of stream, closing, or any I/O error all pass
 * through complete, which forwards to the call only the first time.
 */
package app.launcher;

import java.io.IOException;
import java.net.ProtocolException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ExpectedLengthSource extends ForwardingSource {
   public boolean closed;
   public long totalBytes;
   /**
    * -1 means the length is unknown, so only end of stream completes the body.
    */
   public final long expectedLength;
   public boolean reportPending;
   public final CallScope call;
   public boolean failed;

   public final IOException complete(IOException e) {
      // Later calls return the given exception unchanged, so the call is finished at most once
      // even when close follows a completed read.
      if (this.failed) {
         return e;
      } else {
         this.failed = true;
         // a clean finish also ends the pending body-start report
         if (e == null && this.reportPending) {
            this.reportPending = false;
         }
         return this.call.finish(true, false, e);
      }
   }

   public ExpectedLengthSource(CallScope call, Source delegate, long expectedLength) {
      super(delegate);
      this.call = call;
      this.expectedLength = expectedLength;
      this.reportPending = true;
      // An empty body has nothing to read, so it completes right away.
      if (this.expectedLength == 0L) {
         complete((IOException)null);
      }
   }

   @Override
   public final long read(Buffer sink, long byteCount) {
      if (!this.closed) {
         try {
            long bytesRead = this.delegate().read(sink, byteCount);
            // the first read marks the start of the body
            if (this.reportPending) {
               this.reportPending = false;
            }

            if (bytesRead == -1L) {
               this.complete((IOException)null);
               return -1L;
            } else {
               long newTotalBytes = this.totalBytes + bytesRead;
               // Example: with 100 expected, reads of 60 then 50 total 110 and throw; the
               // ProtocolException is caught below and passed through complete like any I/O error.
               if (this.expectedLength != -1L && newTotalBytes > this.expectedLength) {
                  throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + newTotalBytes);
               } else {
                  this.totalBytes = newTotalBytes;
                  if (this.totalBytes == this.expectedLength) {
                     this.complete((IOException)null);
                  }

                  return bytesRead;
               }
            }
         } catch (IOException e) {
            // complete may return a different exception from the call, and that is the one
            // rethrown.
            throw sneakyThrow(this.complete(e));
         }
      } else {
         throw new IllegalStateException("closed".toString());
      }
   }

   @Override
   public final void close() throws IOException {
      if (!this.closed) {
         this.closed = true;

         try {
            super.close();
            this.complete((IOException)null);
         } catch (IOException e) {
            throw this.complete(e);
         }
      }
   }

   // rethrows a checked exception without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
