/*
 * Caches one object per provider. getInstance runs a LauncherQueryTask while holding this
 * provider's lock, then returns the cached instance, or throws if none was stored. clearInstance
 * passes the current instance to the binding's close callback, if one is set, before dropping it.
 */
package app.launcher;

public final class SingleInstanceProvider extends SingleInstanceBase {
   public Object instance;

   @Override
   public final Object getInstance(Registry creator) {
      LauncherQueryTask task = new LauncherQueryTask(this, 18, creator);
      synchronized (this) {
         task.getResult();
      }

      Object value = this.instance;
      if (value != null) {
         return value;
      } else {
         throw new IllegalStateException("Single instance created couldn't return value".toString());
      }
   }

   @Override
   public final void clearInstance() {
      Function1 onClear = this.binding.callbacks.onClose;
      if (onClear != null) {
         onClear.transform(this.instance);
      }

      this.instance = null;
   }

   @Override
   public final Object peekInstance(Registry creator) {
      // A cached value is returned directly; otherwise the base class lookup decides.
      Object value = this.instance;
      if (value == null) {
         value = super.peekInstance(creator);
      } else if (value == null) {
         throw new IllegalStateException("Single instance created couldn't return value".toString());
      }

      return value;
   }

   public SingleInstanceProvider(Binding scope) {
      super(scope);
   }
}
