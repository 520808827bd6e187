/*
 * Provides state to a SavedStateRegistry in one of two modes chosen by the constructor. The
 * registry constructor registers a provider whose bundle lists class names from an
 * insertion-ordered set. The activity constructor does not register, and its saveState returns an
 * empty bundle.
 */
package app.launcher;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class StateSaver implements SavedStateRegistry.SavedStateProvider {
    // 0: saves through the activity, 1: keeps the classes to restore
    public final int mode;
    public final Object target;

    public StateSaver(SavedStateRegistry registry) {
        mode = 1;
        target = new LinkedHashSet<>();
        // SavedStateRegistry accepts one provider per key, so a second registration under this key
        // is rejected.
        registry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (mode) {
            case 0: {
                Bundle bundle = new Bundle();
                ((FragmentActivity) target).getSavedStateRegistry();
                return bundle;
            }
            default: {
                Bundle bundle = new Bundle();
                // Copies the set into a list in insertion order; an empty set saves an empty list.
                bundle.putStringArrayList("classes_to_restore", new ArrayList<>((Set) target));
                return bundle;
            }
        }
    }

    public StateSaver(FragmentActivity activity) {
        mode = 0;
        target = activity;
    }
}
