package app.launcher;

/** A settings screen's entry in its parent's list (BaseScreen.createItem): parent row, fragment callbacks and flags. */
public class ScreenItem {
    public final TaggedMarker parent;
    public final OnboardingCallbacks fragment;
    public final int position;
    public final boolean expanded;
    public final int flags;

    public ScreenItem(TaggedMarker parent, OnboardingCallbacks fragment, int position, boolean expanded, int flags) {
        this.parent = parent;
        this.fragment = fragment;
        this.position = position;
        this.expanded = expanded;
        this.flags = flags;
    }
}
