/*
 * Immutable value holding a token string with its expiration and creation timestamps. Equality,
 * hash and text form all use those three fields, and two instances are equal only when the token
 * text and both timestamps match.
 */
package app.launcher;

public final class InstallationToken {

    public final long tokenCreationTimestamp;
    public final long tokenExpirationTimestamp;
    public final String token;

    public InstallationToken(String token, long tokenExpirationTimestamp, long tokenCreationTimestamp) {
        super();

        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof InstallationToken)) {
            return false;
        } else {
            InstallationToken other = (InstallationToken) obj;
            // token.equals is called directly, so a null token makes equality throw
            // NullPointerException.
            return this.token.equals(other.token) && tokenExpirationTimestamp == other.tokenExpirationTimestamp && tokenCreationTimestamp == other.tokenCreationTimestamp;
        }
    }

    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by XORing its high half into its low half, and the parts
        // are mixed with the multiplier 1000003, so equal instances always give equal hashes.
        return (int) ((this.token.hashCode() ^ 1000003) * 1000003 ^ this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 32) * 1000003 ^ (int) (this.tokenCreationTimestamp ^ this.tokenCreationTimestamp >>> 32);
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + this.token + ", tokenExpirationTimestamp=" + this.tokenExpirationTimestamp + ", tokenCreationTimestamp=" + this.tokenCreationTimestamp + "}";
    }
}
