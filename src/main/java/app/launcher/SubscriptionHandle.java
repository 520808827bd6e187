package app.launcher;

/**
 * An active subscription of FabIconBinder: the resource it holds, released when the icon pack changes.
 */
public final class SubscriptionHandle {
    public final Resource resource;

    public SubscriptionHandle(Resource resource) {
        this.resource = resource;
    }

    /** A held resource that can be released. */
    public interface Resource {
        void release();
    }
}
