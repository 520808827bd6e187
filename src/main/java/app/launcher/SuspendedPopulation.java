/*
 * Continuation for IconPackManager.resolveIconPack, with fields that call keeps across suspension.
 * When resumed, invokeSuspend records the result, sets the sign bit of suspendFlags and re-enters
 * resolveIconPack with this same object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedPopulation extends ContinuationImpl {
  public IconPack scope;
  public IconPackManager cachedHost;
  public IconPackResources parent;
  public Object result;
  public int suspendFlags;
  public final IconPackManager host;

  public SuspendedPopulation(IconPackManager manager, Continuation continuation) {
    super(continuation);
    this.host = manager;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.suspendFlags |= Integer.MIN_VALUE;
    return host.resolveIconPack(this);
  }
}
