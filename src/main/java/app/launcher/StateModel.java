package app.launcher;

import android.content.Context;

import java.math.BigInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Builds the dialog service, the service container, a shared value provider and a guard once, when
 * the model is created.
 */
public final class StateModel {
    public final Context context;
    public final ServiceContainer cache;
    public final ValueProvider sharedHolder;
    public final Guard guard;
    public Boolean enabled;

    public StateModel(Context context) {
        DialogService dialogService;
        this.context = context;
        ContextHolder.context.getClass();
        DialogService dialogService2 = (DialogService) DialogHolder.instance.getValue();
        // Only when the holder has no service is the shared DialogCache consulted or created.
        if (dialogService2 == null) {
            DialogCache lock = DialogCache.instance;
            DialogService service = null;
            // Double-checked creation: the unlocked check skips the lock once a cache exists, and
            // the check under the lock keeps two threads from both creating one.
            if (DialogCache.instance == null) {
                ReentrantLock reentrantLock = DialogCache.lock;
                reentrantLock.lock();
                try {
                    if (DialogCache.instance == null) {
                        try {
                            ReleaseInfo current = SdkInfo.current();
                            boolean z = false;
                            // A null SDK release counts as below the minimum, so no LegacyDialog
                            // is tried.
                            if (current != null) {
                                ReleaseInfo minimum = ReleaseInfo.MINIMUM;
                                if (((BigInteger) current.numericValue.getValue())
                                        .compareTo((BigInteger) minimum.numericValue.getValue()) >= 0) {
                                    z = true;
                                }
                            }
                            if (z) {
                                dialogService = new LegacyDialog(context);
                                // An unavailable dialog is stored as null rather than kept.
                                if (!dialogService.isAvailable()) {
                                    dialogService = null;
                                }
                            } else {
                                dialogService = null;
                            }
                        } catch (Throwable th) {
                            dialogService = null;
                        }
                        DialogCache.instance = new DialogCache(dialogService);
                    }
                } finally {
                    reentrantLock.unlock();
                }
            }
            if (DialogCache.instance != null) {
                service = DialogCache.instance;
            }
            // This may still be null; ServiceContainer then receives null.
            dialogService2 = service;
        }
        int flags = Flags.value;
        this.cache = new ServiceContainer(dialogService2);
        DialogHolder dialogHolder = DialogHolder.INSTANCE;
        dialogHolder.getClass();
        this.sharedHolder = ValueProviders.create(3, new LauncherSuspendLambda(7, this));
        this.guard = new Guard();
    }
}
