package app.launcher;

import kotlin.coroutines.CoroutineContext;

/**
 * A waiting select clause's side (ErrorDialogTask kind 16, built by ResetIconAction kind 3 like kotlinx's channel
 * cancellation handler): an element it was about to receive is handed to the channel's undelivered-element callback in
 * the waiter's context ({@code owner}).
 */
public class ContinuationHolder implements Operation {
    public final CoroutineContext owner;

    public ContinuationHolder(CoroutineContext owner) {
        this.owner = owner;
    }
}
