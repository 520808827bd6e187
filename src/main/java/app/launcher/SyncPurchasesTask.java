package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * PurchaseProActivity.onStart's purchase sync: reads the purchase history again (listeners hear the answer) and stores it
 * in the Purchase table (the membership sheet's subscription), then
 * signs the account in with a Pro purchase found there (BillingHost.loginWithPurchases), else reads the account
 * again (BillingHost.refreshAccount), so its entitlement reaches the Pro checks.
 */
public final class SyncPurchasesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseController controller;

    public SyncPurchasesTask(PurchaseController controller, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncPurchasesTask(this.controller, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SyncPurchasesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        sync((PurchaseService) controller.purchaseService, controller.inAppSource, controller.subscriptionSource,
                controller.accounts, (SharedPreferences) controller.preferences, controller.activity, controller.lifecycleScope);
        return Unit.INSTANCE;
    }

    /**
     * The sync, also the "restorepurchases" command's (BillingRepositoryImpl.restorePurchases): reads [service]'s purchase
     * history again, stores it, then signs [accounts] in with a purchase of a Pro product (one of [offers] and
     * [subscriptions]), else reads the account again; the sign-in and reads run on [scope], and their job is answered
     * (null when none runs).
     */
    public static Job sync(PurchaseService service, ProductSource offers, ProductSource subscriptions, ModelProvider accounts,
            SharedPreferences preferences, Context context, CoroutineScope scope) {
        service.syncPurchases();
        ProPurchaseManager manager = (ProPurchaseManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(KeyHandler.class), null);
        ((BillingRepositoryImpl) manager.getBillingRepository()).savePurchases(scope, service.purchases);
        List<PurchaseHistoryRecord> proPurchases = PurchaseController.proPurchases(service, offers, subscriptions);
        if (!(accounts instanceof BillingHost)) {
            return null;
        }
        if (proPurchases.isEmpty()) {
            // No Pro purchase: the account is read again, its entitlement as the backend now finds its purchase.
            return ((BillingHost) accounts).refreshAccount(scope, Json.Default);
        } else {
            String deviceId = (String) new DeviceIdLoader(new WeatherRequester(context, preferences), null)
                    .invokeSuspend(Unit.INSTANCE);
            return ((BillingHost) accounts).loginWithPurchases(scope, proPurchases, deviceId, Json.Default);
        }
    }
}
