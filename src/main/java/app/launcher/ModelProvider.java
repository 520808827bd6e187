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

    /**
     * Hands the signed-in account to the collector unless it is the one the collector already has (previous); the
     * account held comes back. A suspend member: FlowCollectingContinuation keeps the account across the emit.
     */
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, AccountInfo previous,
                                kotlin.coroutines.Continuation completion) {
        FlowCollectingContinuation frame;
        if (completion instanceof FlowCollectingContinuation
                && (((FlowCollectingContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (FlowCollectingContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new FlowCollectingContinuation(this, completion);
        }
        switch (frame.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.input);
                AccountInfo account = getAccountInfo();
                if (Objects.equals(account, previous)) {
                    return account;
                }
                frame.collector = account;
                frame.label = 1;
                Object emitted = collector.emit(account, frame);
                if (emitted == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return emitted;
                }
                return account;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.input);
                return frame.collector;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The stored forecast ({@link #load()}) as a suspend member (SuspendContinuation is its frame): it returns at once. */
    public final Object load(kotlin.coroutines.Continuation completion) {
        return load();
    }

    /**
     * Sends the verify-email request (VerifyEmailCall) for the signed-in user's address, subscribing to the topics
     * given (none: no subscription). A failure throws its VeException. SuspendContinuation4 is its frame.
     */
    public final Object process(String email, java.util.List<String> topics, kotlin.coroutines.Continuation completion) {
        SuspendContinuation4 frame;
        if (completion instanceof SuspendContinuation4
                && (((SuspendContinuation4) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation4) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation4(this, completion);
        }
        switch (frame.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.result);
                Scope3 root = ServiceLocator.koin().scopeRegistry.rootScope;
                AccountDataSource source = new AccountDataSource(
                        (LocationCache) root.get(null, ClassKey.of(LocationCache.class), null), new TokenSource());
                frame.tag = email;
                frame.scope = this;
                frame.label = 1;
                Object sent = new VerifyEmailCall(source, email, topics, !topics.isEmpty()).call(frame);
                if (sent == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return sent;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The purchase keys of a (public key, device id) pair, as a suspend function of the pair (SuspendResumeState is its
     * frame): it returns at once.
     */
    public final Object invoke(kotlin.Pair keyAndDevice, kotlin.coroutines.Continuation completion) {
        return new PurchaseKeys((java.security.PublicKey) keyAndDevice.getFirst(), (String) keyAndDevice.getSecond());
    }

    /** The signed-in account (null when there is none) as a suspend provider (SuspendingContinuation4 is its frame). */
    public final Object provide(kotlin.coroutines.Continuation completion) {
        return getAccountInfo();
    }
}
