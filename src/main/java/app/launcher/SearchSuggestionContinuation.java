/*
 * Sends a prepared web suggestion request through the provider's client, as a suspend lambda.
 * create makes a new instance for each run that carries over the captured provider and request.
 * invoke then runs that instance's body with Unit as the resume value and returns whatever execute
 * returns. The body rethrows a failed resume value and then calls execute with the request, a null
 * second argument and a SuggestionCallback built from 0 and the provider.
 */
package app.launcher;

import dralalio.launcher.search.web_suggestions.DuckDuckGoSuggestionProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;

public final class SearchSuggestionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DuckDuckGoSuggestionProvider webSuggestions;
    public final Request query;

    public SearchSuggestionContinuation(DuckDuckGoSuggestionProvider duckDuckGoSuggestionProvider, Request responseBody, Continuation continuation) {
        super(2, continuation);
        this.webSuggestions = duckDuckGoSuggestionProvider;
        this.query = responseBody;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SearchSuggestionContinuation(this.webSuggestions, this.query, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The CoroutineScope argument only has to pass the cast, because create does not keep it.
        return ((SearchSuggestionContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultHelper.throwOnFailure(obj);
        DuckDuckGoSuggestionProvider provider = this.webSuggestions;
        LocationCache client = provider.getLocationCache();
        Request body = this.query;
        SuggestionCallback callback = new SuggestionCallback(0, provider);
        // The cast throws ClassCastException if the provider's LocationCache is not an ApiClient.
        return ((ApiClient) client).execute(body, null, callback);
    }
}
