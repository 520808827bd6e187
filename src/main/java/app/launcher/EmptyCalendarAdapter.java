package app.launcher;

import com.google.android.material.resources.MaterialAttributes;

/**
 * Declares nothing of its own; all behavior comes from MaterialAttributes.
 */
public final class EmptyCalendarAdapter extends MaterialAttributes {
}
