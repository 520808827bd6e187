package app.launcher;

/**
 * What the account's purchase entitles it to: whether Pro is active and whether through a
 * subscription. Compared by value.
 */
public final class Entitlement {
    public final boolean active;
    public final boolean subscribed;
    /** The third flag of the account's entitlement: internal ("internal...") secret commands are allowed (SecretCommandHandler). */
    public final boolean internalEnabled;

    public Entitlement(boolean active, boolean subscribed, boolean internalEnabled) {
        this.active = active;
        this.subscribed = subscribed;
        this.internalEnabled = internalEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Entitlement)) {
            return false;
        }
        Entitlement e = (Entitlement) other;
        return active == e.active && subscribed == e.subscribed && internalEnabled == e.internalEnabled;
    }

    @Override
    public int hashCode() {
        return ((active ? 1 : 0) * 31 + (subscribed ? 1 : 0)) * 31 + (internalEnabled ? 1 : 0);
    }
}
