package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The owner GlobalLifecycle hands its observers: its lifecycle is GlobalLifecycle.
 */
public final class MethodTableSupplier implements LifecycleOwner {
   @Override
   public final Lifecycle getLifecycle() {
      return GlobalLifecycle.INSTANCE;
   }
}
