package app.launcher;

import kotlin.Pair;

/**
 * The registry's onboarding flow (SecretCommandHandler's "onboarding" command): starts the onboarding prompts;
 * with reset, every prompt's "finished" bit is cleared first, so each of them shows again.
 */
public final class OnboardingFlow {
    public final OnboardingManager manager;

    public OnboardingFlow(OnboardingManager manager) {
        this.manager = manager;
    }

    public final void start(boolean reset) {
        for (Object entry : this.manager.flagEntries) {
            long bit = (Long) ((Pair) entry).getFirst();
            if (reset) {
                // setFlag persists the flags and dispatches the prompt, so it is offered again
                this.manager.setFlag(false, bit);
            } else if (this.manager.isEnabled(bit)) {
                // not reset: only the prompts that may show now are offered again
                this.manager.dispatcher.dispatch(((Pair) entry).getSecond(), this.manager);
            }
        }
    }
}
