/*
 * Fetches the customer portal URL. It builds the URL from the base plus two path segments, then
 * makes a GET request authorized with a freshly fetched token and the account id. It executes the
 * request with the response's serializer and returns only portalUrl.
 */
package app.launcher

import dralalio.launcher.backend.model.common.purchasing.CustomerPortalResponse

class CustomerPortalFetcher(private val repository: PortalRepository, private val endpoint: AccountInfo) {
    suspend operator fun invoke(): Any {
        val builder = ReportBuffer().apply {
            applyBase(true)
            addSegment("external-purchases")
            addSegment("customer-portal")
        }
        val url = builder.build()
        val request = RequestHolder().apply {
            targetUrl = url
            // A token is fetched on every invoke, inside the request builder, so building the
            // request itself suspends.
            val token = repository.tokenProvider.fetchToken()
            authorize(this, token, endpoint.accountId)
            method("GET", null)
        }.build()
        return (repository.client as ApiClient)
            .execute(
                request,
                CustomerPortalResponse.Companion.serializer()
            ).portalUrl
    }
}
