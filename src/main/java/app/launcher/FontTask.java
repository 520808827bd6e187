package app.launcher;

import androidx.core.provider.FontsContractCompat;

/** Tells a font request's callback that the request failed, with the reason (kind 3), on the posting thread. */
public final class FontTask implements Runnable {
    public final Object owner;
    public final FontsContractCompat.FontRequestCallback callback;
    public final int reason;
    public final int kind;
    public final int flags;

    public FontTask(Object owner, FontsContractCompat.FontRequestCallback callback, int reason, int kind, int flags) {
        this.owner = owner;
        this.callback = callback;
        this.reason = reason;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        this.callback.onTypefaceRequestFailed(this.reason);
    }
}
