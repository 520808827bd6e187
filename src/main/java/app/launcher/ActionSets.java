/*
 * Bundles four sets of actions and an enabled flag into one immutable holder.
 */
package app.launcher;

import java.util.HashSet;

public final class ActionSets {
    public final boolean enabled;
    public final HashSet primarySet;
    public final HashSet quaternarySet;
    public final HashSet secondarySet;
    public final HashSet tertiarySet;

    /**
     * The arguments are primary, secondary, tertiary, quaternary, enabled; the set references are
     * stored as given, not copied.
     */
    public ActionSets(HashSet primary, HashSet secondary, HashSet tertiary, HashSet quaternary, boolean enabled) {
        this.primarySet = primary;
        this.secondarySet = secondary;
        this.tertiarySet = tertiary;
        this.quaternarySet = quaternary;
        this.enabled = enabled;
    }
}
