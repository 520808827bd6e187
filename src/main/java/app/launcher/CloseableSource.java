/*
 * Lazily builds one aBj1qkCuvT44 from what the loader returns for the source, caches it and
 * returns the cached object on later calls. Closing marks the instance closed and hands the cached
 * object, if one was built, and the closeable, if present, to
 * lmHaBuX2irSe8a8JdY60XGSCdnB4K.n34rUNfD1yFOyiDeIGd8fx. Both methods are synchronized, so the flag
 * and the cache change together.
 */
package app.launcher;

import java.io.Closeable;

public final class CloseableSource extends Bm6XXuqViXYXhh23OceLz {
    public final pmCrJNigvA0YCPYqenoNk5WX loader;
    public aBj1qkCuvT44 cachedSource;
    public final String key;
    public final Closeable closeable;
    public final OmEmD6DL5dKxAJq source;
    public boolean closed;

    public CloseableSource(OmEmD6DL5dKxAJq source, pmCrJNigvA0YCPYqenoNk5WX loader, String key, Closeable closeable) {
        this.source = source;
        this.loader = loader;
        this.key = key;
        this.closeable = closeable;
    }

    @Override
    public final synchronized void close() {
        // Set first, so later calls to the getter throw even while the resources are being handed
        // off.
        this.closed = true;
        aBj1qkCuvT44 cached = this.cachedSource;
        if (cached != null) {
            lmHaBuX2irSe8a8JdY60XGSCdnB4K.n34rUNfD1yFOyiDeIGd8fx(cached);
        }
        Closeable toClose = this.closeable;
        if (toClose != null) {
            lmHaBuX2irSe8a8JdY60XGSCdnB4K.n34rUNfD1yFOyiDeIGd8fx(toClose);
        }
    }

    @Override
    public final synchronized wRxpNak7MEuYzsAEq8PQXS7wY6FIn pBJSbLlrmbyyqrfr3OZoiBXeIgV() {
        // After close, the getter throws instead of loading again.
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        aBj1qkCuvT44 cached = this.cachedSource;
        if (cached != null) {
            return cached;
        }
        // Runs at most once per instance, because the wrapped result is cached on the next lines.
        fekwzLOVMjVAZ5 loaded = this.loader.UdgIKvLmt9N2nI72ln9X4E2q1T3(this.source);
        aBj1qkCuvT44 source = new aBj1qkCuvT44(loaded);
        this.cachedSource = source;
        return source;
    }

    @Override
    public final nNAgsuiOsqw4QFlm1Bye csuKXDIQovdidunMPUqRRS0() {
        return null;
    }
}
