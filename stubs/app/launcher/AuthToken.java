package app.launcher;

/**
 * Stand-in for Firebase Installations' TokenResult (the auth token in an installation response),
 * which no registry here serves: the token and its expiry, compared by value.
 */
public final class AuthToken {
    public final String token;
    public final long tokenExpirationTimestamp;

    public AuthToken(String token, long tokenExpirationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AuthToken)) {
            return false;
        }
        AuthToken other = (AuthToken) object;
        return (token == null ? other.token == null : token.equals(other.token))
                && tokenExpirationTimestamp == other.tokenExpirationTimestamp;
    }

    @Override
    public int hashCode() {
        int hash = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        return hash ^ (int) (tokenExpirationTimestamp ^ (tokenExpirationTimestamp >>> 32));
    }

    @Override
    public String toString() {
        return "AuthToken{token=" + token + ", tokenExpirationTimestamp=" + tokenExpirationTimestamp + "}";
    }
}
