/*
 * Lifecycle observer contract whose one method takes a LifecycleOwner and a Lifecycle.Event.
 */
package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public interface Visitor extends LifecycleObserver {
    void visit(LifecycleOwner widget, Lifecycle.Event viewCollector);
}
