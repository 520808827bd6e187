package app.launcher;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account repository: holds the signed-in user's {@link AccountInfo} and tells the listeners
 * in {@link #app} when the account or its entitlement changes. The registry hands it out as
 * {@link LockScreenDefaults}.
 */
public class ModelProvider implements LockScreenDefaults {
    /** Those following the account. */
    public final Listeners app = new Listeners();
    private AccountInfo accountInfo;

    /** The signed-in account, or null when there is none. */
    public synchronized AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** Keeps the account and, when it differs from the one held, tells the listeners. */
    public void setAccountInfo(AccountInfo info) {
        Entitlement before;
        synchronized (this) {
            if (Objects.equals(accountInfo, info)) {
                return;
            }
            before = entitlementOf(accountInfo);
            accountInfo = info;
        }
        Entitlement after = entitlementOf(info);
        boolean entitlementChanged = !before.equals(after);
        for (ChangeListener2 listener : app.listeners) {
            listener.onStateChanged(info, entitlementChanged);
            if (entitlementChanged) {
                listener.onPurchaseStateChanged(after);
            }
        }
    }

    /** A missing account or entitlement counts as no entitlement at all. */
    private static Entitlement entitlementOf(AccountInfo info) {
        return info == null || info.entitlement == null ? new Entitlement(false, false, false) : info.entitlement;
    }

    /** Whether an account is signed in (ProPurchaseManager asks before querying its subscription). */
    public synchronized boolean isConnected() {
        return accountInfo != null;
    }

    /** The listener list; safe to change while it is being notified. */
    public static final class Listeners {
        public final CopyOnWriteArrayList<ChangeListener2> listeners = new CopyOnWriteArrayList<>();

        public void addListener(ChangeListener2 listener) {
            listeners.addIfAbsent(listener);
        }
    }

    /** The signed-in account as fetchItemInfoCoroutine reads it (null when there is none). */
    public AccountInfo fetchAccount() {
        return getAccountInfo();
    }

    // The last forecast the weather widget fetched: a re-created WeatherRepository shows it until its own fetch lands.
    private WeatherData weatherData;

    @Override
    public synchronized WeatherData load() {
        return this.weatherData;
    }

    @Override
    public synchronized void save(WeatherData data) {
        this.weatherData = data;
    }

    @Override
    public synchronized void clear() {
        this.weatherData = null;
    }

    /** The signed-in account as the pricing call reads it (null when there is none). */
    public AccountInfo getAccount() {
        return getAccountInfo();
    }
}
