/*
 * Thin static wrappers over android.system.Os that seek, duplicate and close a raw FileDescriptor.
 * Failures surface as ErrnoException from the underlying system call.
 */
package app.launcher;

import android.system.ErrnoException;
import android.system.Os;

import java.io.FileDescriptor;

public abstract class FileDescriptorUtil
{
    /**
     * Returns the resulting file offset; n is the offset and n2 the whence mode passed straight to
     * lseek.
     */
    public static long seek(final FileDescriptor fileDescriptor, final long n, final int n2) throws ErrnoException {
        return Os.lseek(fileDescriptor, n, n2);
    }
    
    public static FileDescriptor duplicate(final FileDescriptor fileDescriptor) throws ErrnoException {
        return Os.dup(fileDescriptor);
    }
    
    public static void close(final FileDescriptor fileDescriptor) throws ErrnoException {
        Os.close(fileDescriptor);
    }
}
