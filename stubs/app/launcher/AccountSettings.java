package app.launcher;

import android.accounts.Account;

import java.util.ArrayList;

/**
 * Stand-in for Google sign-in's options (play-services-auth is not on the class path; Request.kt's buildAccount fills
 * it): the account, requested scopes, server client id, hosted domain and the sign-in options.
 */
public final class AccountSettings {
    public final Account account;
    public final ArrayList<?> scopes;
    public final String serverClientId;
    public final String hostedDomain;
    public final LoginOptions options;

    public AccountSettings(Account account, ArrayList<?> scopes, String serverClientId, String hostedDomain, LoginOptions options) {
        this.account = account;
        this.scopes = scopes;
        this.serverClientId = serverClientId;
        this.hostedDomain = hostedDomain;
        this.options = options;
    }
}
