package app.launcher;

/**
 * When an item's shown state runs out (ScreenHost.refreshExpiredItems rebinds it after that).
 */
public final class Expiry {
    public final long expiresAt;

    public Expiry(long expiresAt) {
        this.expiresAt = expiresAt;
    }
}
