package app.launcher;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat;

/** Hands a loaded typeface to a font request's callback, on the thread the ServiceHelper posts it to. */
public final class PostTask implements Runnable {
    public final Object owner;
    public final FontsContractCompat.FontRequestCallback callback;
    public final Typeface typeface;
    public final int kind;

    public PostTask(Object owner, FontsContractCompat.FontRequestCallback callback, Typeface typeface, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.typeface = typeface;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.callback.onTypefaceRetrieved(this.typeface);
    }
}
