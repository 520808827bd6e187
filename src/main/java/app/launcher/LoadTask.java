/*
 * A Callable that loads a font with FontLoader.loadFont from the stored key, context, request and
 * flags, so the load can be handed to an executor. kind picks how failures are handled: 0 lets
 * exceptions reach the caller, and any other value turns a Throwable into a FontSpec built with
 * -3.
 */
package app.launcher;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class LoadTask implements Callable {

    public final int kind;

    public final int flags;
    public final Context context;
    public final String key;
    public final FontRequest request;

    @Override
    public final Object call() {
        return loadResult();
    }

    public final FontSpec loadResult() {
        FontSpec result;
        switch (kind) {
            case 0:
                // With kind 0 nothing is caught, so an exception from loadFont reaches whoever
                // called call().
                return FontLoader.loadFont(key, context, request, flags);
            default:
                try {
                    result = FontLoader.loadFont(key, context, request, flags);
                } catch (Throwable th) {
                    // Every Throwable, including Errors, is replaced by this fixed result.
                    result = new FontSpec(-3);
                }
                return result;
        }
    }

    public LoadTask(String cacheKey, Context context, FontRequest request, int flags,
                    int kind) {
        this.kind = kind;
        this.key = cacheKey;
        this.context = context;
        this.request = request;
        this.flags = flags;
    }
}
