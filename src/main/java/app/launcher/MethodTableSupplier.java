package app.launcher;

public final class MethodTableSupplier implements LifecycleSupplier {
   @Override
   public final LifecycleHandler getMethodHandle() {
      return GlobalLifecycle.INSTANCE;
   }
}
