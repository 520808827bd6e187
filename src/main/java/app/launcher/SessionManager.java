package app.launcher;

import java.util.ArrayList;

/**
 * The purchase screen's account session: follows the account repository and tells its observers when the
 * signed-in account or its entitlement changes.
 */
public final class SessionManager implements ChangeListener2 {
    /** Told when the account or its entitlement changes. */
    public interface Observer {
        void onSessionChanged();
    }

    public final ArrayList<Observer> observers = new ArrayList<>();
    public final ModelProvider accounts;

    public SessionManager(ModelProvider accounts) {
        this.accounts = accounts;
        accounts.app.addListener(this);
    }

    public AccountInfo getAccount() {
        return accounts.getAccountInfo();
    }

    @Override
    public void onPurchaseStateChanged(Entitlement entitlement) {
        notifyObservers();
    }

    @Override
    public void onStateChanged(AccountInfo accountInfo, boolean entitlementChanged) {
        notifyObservers();
    }

    private void notifyObservers() {
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onSessionChanged();
        }
    }
}
