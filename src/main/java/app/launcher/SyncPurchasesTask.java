package app.launcher;

import android.content.SharedPreferences;

import java.util.ArrayList;

import kotlinx.serialization.json.Json;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * PurchaseProActivity.onStart's purchase sync: reads the purchase history again (listeners hear the answer), then
 * signs the account in with a purchase found there (BillingHost.loginWithPurchases), so its entitlement reaches
 * the Pro checks.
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
        if (!service.purchases.isEmpty() && controller.accounts instanceof BillingHost) {
            String deviceId = (String) new DeviceIdLoader(
                    new WeatherRequester(controller.activity, (SharedPreferences) controller.preferences), null)
                    .invokeSuspend(Unit.INSTANCE);
            ((BillingHost) controller.accounts).loginWithPurchases(controller.lifecycleScope,
                    new ArrayList<>(service.purchases), deviceId, Json.Default);
        }
        return Unit.INSTANCE;
    }
}
