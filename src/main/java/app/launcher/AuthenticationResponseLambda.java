/*
 * Coroutine body that sends a captured HTTP request through the host's API client and decodes the
 * reply as an AuthenticationResponse. invoke binds a fresh copy to the supplied continuation
 * through create, then runs invokeSuspend on that copy, so each call starts from its own instance.
 */
package app.launcher;

import dralalio.launcher.backend.model.common.account.AuthenticationResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import okhttp3.Request;

public final class AuthenticationResponseLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingHost client;
    public final Request path;

    public AuthenticationResponseLambda(BillingHost host, Request body, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.client = host;
        this.path = body;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new AuthenticationResponseLambda(this.client, this.path, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AuthenticationResponseLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried by the resumed value before the request is sent.
        ResultHelper.throwOnFailure(obj);
        LocationCache apiClient = this.client.apiClient;
        Request str = this.path;
        KSerializer<AuthenticationResponse> serializer = AuthenticationResponse.Companion.serializer();
        // The cast requires the host's apiClient to be an ApiClient; whatever executeRequest
        // returns is passed straight back to the coroutine machinery.
        return ((ApiClient) apiClient).executeRequest(str, serializer);
    }
}
