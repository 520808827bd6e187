package app.launcher;

import android.content.SharedPreferences;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
        PurchaseService service = (PurchaseService) controller.purchaseService;
        service.syncPurchases();
        ProPurchaseManager manager = (ProPurchaseManager) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(KeyHandler.class), null);
        ((BillingRepositoryImpl) manager.getBillingRepository()).savePurchases(controller.lifecycleScope, service.purchases);
        List<PurchaseHistoryRecord> proPurchases = controller.proPurchases();
        if (!(controller.accounts instanceof BillingHost)) {
            return Unit.INSTANCE;
        }
        if (proPurchases.isEmpty()) {
            // No Pro purchase: the account is read again, its entitlement as the backend now finds its purchase.
            ((BillingHost) controller.accounts).refreshAccount(controller.lifecycleScope, Json.Default);
        } else {
            String deviceId = (String) new DeviceIdLoader(
                    new WeatherRequester(controller.activity, (SharedPreferences) controller.preferences), null)
                    .invokeSuspend(Unit.INSTANCE);
            ((BillingHost) controller.accounts).loginWithPurchases(controller.lifecycleScope, proPurchases, deviceId, Json.Default);
        }
        return Unit.INSTANCE;
    }
}
