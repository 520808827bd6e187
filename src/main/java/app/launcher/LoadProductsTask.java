/*
 * A suspend lambda that, once launched, passes the purchase service's client and the product list
 * to ProductStore.load, then returns Unit without suspending. create captures the controller and
 * products into a new instance for each launch.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

/**
 * PurchaseProActivity.onStart's product load: queries the details of the in-app products and subscriptions (the controller hears the answer as a ProductStore listener).
 */
public final class LoadProductsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseController controller;
    public final List products;

    public LoadProductsTask(PurchaseController controller, List products, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.products = products;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadProductsTask(this.controller, this.products, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadProductsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        ((ProductStore) controller.productStore).load(((PurchaseService) controller.purchaseService).client, products);
        return Unit.INSTANCE;
    }
}
