/*
 * Pairs an owner, held only weakly so the holder does not keep it from garbage collection, with a
 * ResultReceiver held strongly.
 */
package app.launcher;

import android.os.ResultReceiver;

import java.lang.ref.WeakReference;

public final class ReceiverHolder extends BaseHolder {

    public final WeakReference ownerRef;

    public final ResultReceiver resultReceiver;

    public ReceiverHolder(WeakReference ownerRef, ResultReceiver resultReceiver) {
        this.ownerRef = ownerRef;
        this.resultReceiver = resultReceiver;
    }
}
