/*
 * Fetches the pricing overview from the backend. It builds a GET request on
 * external-purchases/pricing, with the locale and country encoded as headers. It adds auth from
 * the token and optional account id, and returns the response's overview.
 */
package app.launcher

import dralalio.launcher.backend.model.common.purchasing.PricingOverviewRequest
import dralalio.launcher.backend.model.common.purchasing.PricingOverviewResponse
import java.util.Locale

suspend fun PricingRepository.fetchPricingOverview() = run {
	// When the flag is set, the format-category locale is used instead of the general default.
	val language = if (BuildFlags.useFormatLocale) {
		Locale.getDefault(Locale.Category.FORMAT)
	} else {
		Locale.getDefault()
	}
	val country = CountryResolver.resolve(context)
	
	val request = PricingOverviewRequest(
		language = language,
		country = country,
	)
	
	val httpRequest = ApiRequest {
		addGetMethod(true)
		addPathSegment("external-purchases")
		addPathSegment("pricing")
		
		// The request fields are encoded into a flat key/value map
		val json = BackendProtocols
		val serializer = PricingOverviewRequest.serializer()
		val encoder = MapEncodables(json)
		serializer.serialize(encoder, request)
		
		// Each encoded key becomes one header carrying its values.
		encoder.values.forEach { (key, values) ->
			addHeader(key, values)
		}
	}
	
	val requestHolder = RequestHolder().apply {
		this.request = httpRequest
		// accountId is null when getAccount returns no account.
		addAuthHeader(
			authToken = tokenProvider.getToken(),
			accountId = (modelProvider as AccountModelProvider).getAccount()?.userId,
		)
	}
	
	val response = (apiClient as BackendApiClient).executeRequest<PricingOverviewResponse>(
		request = requestHolder.build(),
		serializer = PricingOverviewResponse.serializer(),
	)
	
	response.overview
}
