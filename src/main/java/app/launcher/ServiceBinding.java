/*
 * Pairs a service ComponentName with its IBinder, both stored as given in final fields.
 */
package app.launcher;

import android.content.ComponentName;
import android.os.IBinder;

public final class ServiceBinding {
  public final ComponentName componentName;
  public final IBinder binder;

  public ServiceBinding(ComponentName componentName, IBinder binder) {
    this.componentName = componentName;
    this.binder = binder;
  }
}
