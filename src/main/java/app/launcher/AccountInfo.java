package app.launcher;

import java.util.Objects;
import java.util.UUID;

/**
 * The signed-in user's account data: its id, email, entitlement, premium state and account type.
 * Compared by value, as the purchase-screen states that hold it are.
 */
public final class AccountInfo {
    public final UUID userId;
    /** The account's email; null when the account has none yet. */
    public final String email;
    /** What the account is shown as: its email or, without one, its user name. */
    public final String emailOrUsername;
    public final Entitlement entitlement;
    public final State state;
    private final int accountType;
    /** The backend session the account is signed in with (the weather call's session header); null when none. */
    public final String sessionToken;

    public AccountInfo(UUID userId, String email, String emailOrUsername, Entitlement entitlement, State state, int accountType) {
        this(userId, email, emailOrUsername, entitlement, state, accountType, null);
    }

    public AccountInfo(UUID userId, String email, String emailOrUsername, Entitlement entitlement, State state, int accountType,
            String sessionToken) {
        this.sessionToken = sessionToken;
        this.userId = userId;
        this.email = email;
        this.emailOrUsername = emailOrUsername;
        this.entitlement = entitlement;
        this.state = state;
        this.accountType = accountType;
    }

    /** 2 = purchase managed outside Google Play, 3 = membership through an organization. */
    public int getAccountType() {
        return accountType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AccountInfo)) {
            return false;
        }
        AccountInfo info = (AccountInfo) other;
        return accountType == info.accountType && Objects.equals(userId, info.userId) && Objects.equals(email, info.email)
                && Objects.equals(emailOrUsername, info.emailOrUsername) && Objects.equals(entitlement, info.entitlement)
                && Objects.equals(state, info.state) && Objects.equals(sessionToken, info.sessionToken);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, email, emailOrUsername, entitlement, state, accountType, sessionToken);
    }

    /** The account's premium state. */
    public static final class State {
        public final boolean isPremium;

        public State(boolean isPremium) {
            this.isPremium = isPremium;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof State && ((State) other).isPremium == isPremium;
        }

        @Override
        public int hashCode() {
            return isPremium ? 1231 : 1237;
        }
    }

    /** The account's key for item requests: its email (ItemRequest's emailAddress); null when it has none. */
    public String getKey() {
        return email;
    }

    /** The account's id as the backend's account calls name it (CustomerPortalFetcher): its user id. */
    public UUID getAccountId() {
        return userId;
    }
}
