/*
 * Each instance is a deferred lookup. The public constructor chosen by the owner's static type
 * maps the kind to a class through that owner's table, and invoke asks the root scope for an
 * instance of that class. The mapping happens at construction, but a kind with no entry is only
 * reported when invoke runs.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazily resolves one dependency of its owner from the registry's root scope. The kind picks the
 * type, per owner: each owner class numbers its own dependencies, so the constructor taken for the
 * owner's type (the purchase screen has its own) selects the table. Kinds no caller reads have no type.
 */
public final class LazyInitializer implements Function0 {
    public final Object owner;
    public final int kind;
    public final Class type;

    /** The activities' dependencies (ContextHolder2 and its subclasses). */
    public LazyInitializer(ContextHolder2 owner, int kind) {
        // Java overload resolution on the argument's static type picks the table, so an owner
        // passed through a wider reference lands on a different table or on the Object
        // constructor.
        this(owner, kind, activityType(kind));
    }

    /** The purchase screen's banner holders (kinds 12-24). */
    public LazyInitializer(PurchaseProActivity owner, int kind) {
        this(owner, kind, purchaseType(kind));
    }

    public LazyInitializer(SecretCommandHandler owner, int kind) {
        this(owner, kind, commandType(kind));
    }

    public LazyInitializer(LauncherStartup owner, int kind) {
        this(owner, kind, startupType(kind));
    }

    /** RubberBandLayout's vibration manager (kind 2). */
    public LazyInitializer(dralalio.launcher.ui.RubberBandLayout owner, int kind) {
        // Any kind other than 2 stores no type, so invoke throws for it.
        this(owner, kind, kind == 2 ? HapticFeedbackManager.class : null);
    }

    /** The notification listener's dependencies (NotificationListener; kinds 1-10, 5, 7 and 8 are never read). */
    public LazyInitializer(android.service.notification.NotificationListenerService owner, int kind) {
        this(owner, kind, listenerType(kind));
    }

    /** An owner whose kinds no caller reads (WallpaperCollectionActivity's scope). */
    public LazyInitializer(Object owner, int kind) {
        this(owner, kind, null);
    }

    private LazyInitializer(Object owner, int kind, Class type) {
        this.owner = owner;
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // A null type comes from an unmapped kind or from the Object-owner constructor. It fails
        // here with the kind and the owner's class name rather than handing null back to the
        // caller.
        if (type == null) {
            throw new IllegalStateException("No dependency for kind " + kind + " of " + owner.getClass().getName());
        }
        // Every call does a fresh lookup and nothing is cached here, so whether the same instance
        // comes back depends on how the scope binds the type.
        return ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(type), null);
    }

    private static Class activityType(int kind) {
        switch (kind) {
            case 8: return LockScreenDefaults.class;
            case 9: return IconPackInit.class;
            case 10: return LookConfig.class;
            case 11: return DialogManager.class;
            case 12: return SharedPreferences.class;
            case 13: return ActivityNavigator.class;
            case 14: return PermissionChecker.class;
            default: return null;
        }
    }

    private static Class purchaseType(int kind) {
        switch (kind) {
            case 12: return ProductHolder.class;
            case 13: return RetryHolder.class;
            case 14: return ProgressHolder.class;
            case 15: return ReadyOffersHolder.class;
            case 16: return AccountHolder.class;
            case 17: return ViewModelHolder.class;
            case 18: return OffersHolder.class;
            case 19: return OffersHolder2.class;
            case 20: return SubscriptionHolder.class;
            case 21: return ContentHolder.class;
            case 22: return ErrorHolder.class;
            case 23: return ProStateHolder.class;
            case 24: return ModelHolder.class;
            // Kinds outside 12 to 24 fall back to the activity table. For example, kind 12 is
            // ProductHolder here but SharedPreferences for a plain activity, and kind 9 still
            // resolves to IconPackInit.
            default: return activityType(kind);
        }
    }

    private static Class commandType(int kind) {
        switch (kind) {
            case 18: return SurveyManager.class;
            case 19: return ProPurchaseManager.class;
            case 20: return ColorStore.class;
            case 21: return MemoryCache.class;
            // Kind 25 has no case, so it maps to null and invoke throws.
            case 22: return DialogManager.class;
            case 23: return OnboardingFlow.class;
            case 24: return IconCache.class;
            case 26: return LockScreenDefaults.class;
            case 27: return AnalyticsSettings.class;
            case 28: return ScreenHost.class;
            case 29: return SharedPreferences.class;
            default: return null;
        }
    }

    private static Class startupType(int kind) {
        switch (kind) {
            // Only kinds 0, 1 and 2 resolve for the startup owner, and any other kind throws on
            // invoke.
            case 0: return ReceiverRegistry.class;
            case 1: return DatabaseCleaner.class;
            case 2: return WidgetSyncManager.class;
            default: return null;
        }
    }

    /**
     * Kinds 5, 7 and 8 fall through to default and would throw if invoked.
     */
    private static Class listenerType(int kind) {
        switch (kind) {
            case 1: return PermissionChecker.class;
            case 2: return CoroutineScopeHolder.class;
            case 3: return BatchingSettings.class;
            case 4: return SharedPreferences.class;
            case 6: return AnalyticsSettings.class;
            case 9: return PreferenceStore.class;
            case 10: return ProStore.class;
            default: return null;
        }
    }
}
