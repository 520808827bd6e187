/*
 * Adds nothing to LifecycleObserver, so implementers can be registered as lifecycle observers.
 */
package app.launcher;

import androidx.lifecycle.LifecycleObserver;

public interface ViewTarget extends LifecycleObserver {
}
