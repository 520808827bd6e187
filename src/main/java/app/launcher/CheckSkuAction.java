/*
 * A Kotlin suspend lambda, run in a coroutine scope, that posts the captured SKU to the backend's
 * "check-sku" path through the purchase manager's repository client. invoke builds a fresh
 * instance through create and runs invokeSuspend on it with Unit, returning Unit once the post
 * call returns.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.CheckSkuRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.HttpUrl;

public final class CheckSkuAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ProPurchaseManager $this_checkNewSkus;
    public final String sku;

    public CheckSkuAction(ProPurchaseManager $receiver, String sku, Continuation $completion) {
        super(2, $completion);
        this.$this_checkNewSkus = $receiver;
        this.sku = sku;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The resume value is passed to ResultHelper.throwOnFailure before any work; invoke always
        // supplies Unit here.
        ResultHelper.throwOnFailure($result);
        LocationCache client = this.$this_checkNewSkus.axnRepository;
        HttpUrl.Builder builder = new HttpUrl.Builder();
        ApiRequestKt.configure(builder, false);
        // The segment is added after configure, so "check-sku" follows whatever host and segments
        // configure set on the builder.
        builder.addPathSegment("check-sku");
        // The result of the post is not kept; the action always returns Unit.
        ApiClient.postSerialized(client, builder.build(), new CheckSkuRequest(this.sku),
                CheckSkuRequest.Companion.serializer(), null, 56);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The scope argument is ignored; only the receiver and SKU are copied into the new
        // instance bound to the given continuation.
        return new CheckSkuAction(this.$this_checkNewSkus, this.sku, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CheckSkuAction action = (CheckSkuAction) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }
}
