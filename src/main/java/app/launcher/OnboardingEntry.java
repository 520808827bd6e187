/*
 * Immutable value of callbacks, a step and a tag, compared field by field. Its hash is computed
 * once in the constructor, so hashCode costs nothing per call.
 */
package app.launcher;

import java.util.Arrays;

public final class OnboardingEntry {
    public final OnboardingCallbacks first;
    public final OnboardingStep second;
    public final String tag;
    // Hash of all three fields, computed once since they never change.
    public final int hash;

    public OnboardingEntry(OnboardingCallbacks first, OnboardingStep second, String tag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
        Object[] values = {first, second, tag};
        // Arrays.hashCode counts a null element as 0, so null fields still hash.
        this.hash = Arrays.hashCode(values);
    }

    @Override
    public final boolean equals(Object other) {
        // Null is rejected before the identity check, so equals never dereferences it.
        if (other == null) {
            return false;
        }
        if (other == this) {
            return true;
        }
        if (!(other instanceof OnboardingEntry)) {
            return false;
        }
        OnboardingEntry entry = (OnboardingEntry) other;
        return ApiRequestKt.areEqual(this.first, entry.first) && ApiRequestKt.areEqual(this.second, entry.second) && ApiRequestKt.areEqual(this.tag, entry.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
