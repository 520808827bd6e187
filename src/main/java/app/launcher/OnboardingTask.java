package app.launcher;

import kotlin.Pair;

/**
 * OnboardingManager's deferred prompt refresh: kind 5 (after start) re-dispatches every prompt that
 * applies (OnboardingManager.applicableFlags) and may still show; kind 2 (entitlement changed) re-dispatches the prompts that depend on the
 * subscription (mask 0x1e401), so their cards appear or go.
 */
public final class OnboardingTask implements Runnable {
    public final OnboardingManager owner;
    public final int kind;

    public OnboardingTask(OnboardingManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (Object entry : this.owner.flagEntries) {
            Pair pair = (Pair) entry;
            long bit = ((Number) pair.getFirst()).longValue();
            boolean wanted = this.kind == 2 ? (bit & 0x1e401L) == bit : (bit & this.owner.applicableFlags) == bit && this.owner.isEnabled(bit);
            if (wanted) {
                this.owner.dispatcher.dispatch(pair.getSecond(), this.owner);
            }
        }
    }
}
