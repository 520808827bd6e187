package app.launcher;

import androidx.lifecycle.LifecycleOwner;

/**
 * Adds no members; it only marks a type as a LifecycleOwner.
 */
public interface CompositeInterface extends LifecycleOwner {
}
