package app.launcher;

/**
 * The purchase screen's dependencies for one kind of banner, resolved from its scope.
 */
public final class AccountHolder {
    public final ProScope scope;
    public final UserPrefs prefs;
    public final ProStore manager;
    public final LockScreenDefaults settings;

    public AccountHolder(ProScope scope, UserPrefs prefs, ProStore manager, LockScreenDefaults settings) {
        this.scope = scope;
        this.prefs = prefs;
        this.manager = manager;
        this.settings = settings;
    }
}
