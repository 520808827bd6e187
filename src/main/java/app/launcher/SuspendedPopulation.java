package app.launcher;

public final class SuspendedPopulation extends ContinuationBase {
  public IconPack scope;
  public IconPackManager cachedHost;
  public IconPackResources parent;
  public Object result;
  public int suspendFlags;
  public final IconPackManager host;

  public SuspendedPopulation(IconPackManager manager, Continuation2 continuation) {
    super(continuation);
    this.host = manager;
  }

  @Override
  public final Object resumeWith(Object obj) {
    this.result = obj;
    // Sets the sign bit of suspendFlags, marking this as a resumed call before it re-enters
    // resolveIconPack with the stored result.
    this.suspendFlags |= Integer.MIN_VALUE;
    return host.resolveIconPack(this);
  }
}
