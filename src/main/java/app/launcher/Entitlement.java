package app.launcher;

/**
 * What the account's purchase entitles it to: whether Pro is active and whether through a
 * subscription. Compared by value.
 */
public final class Entitlement {
    public final boolean active;
    public final boolean subscribed;
    /** The third flag of the account's entitlement (no reader yet): a one-time lifetime purchase. */
    public final boolean lifetime;

    public Entitlement(boolean active, boolean subscribed, boolean lifetime) {
        this.active = active;
        this.subscribed = subscribed;
        this.lifetime = lifetime;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Entitlement)) {
            return false;
        }
        Entitlement e = (Entitlement) other;
        return active == e.active && subscribed == e.subscribed && lifetime == e.lifetime;
    }

    @Override
    public int hashCode() {
        return ((active ? 1 : 0) * 31 + (subscribed ? 1 : 0)) * 31 + (lifetime ? 1 : 0);
    }
}
