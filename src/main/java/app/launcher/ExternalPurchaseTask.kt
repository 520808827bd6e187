/*
 * Builds a checkout URL under the external-purchases path, sends the account id through
 * PurchaseApi and returns only the result field of the response.
 */
package app.launcher

import dralalio.launcher.backend.model.common.purchasing.PurchaseRequest
import dralalio.launcher.backend.model.common.purchasing.PurchaseResponse
import okhttp3.HttpUrl.Builder as ApiRequestBuilder

internal suspend fun RequestExecutionHandleTask(
    purchaseSource: PurchaseSource,
    accountId: ItemKey,
    config: ItemRequest
): ObjectStore {
    val builder = ApiRequestBuilder()
    builder.setup(true)
    builder.addPathSegment("external-purchases")
    builder.addPathSegment("checkout")
    val apiRequest = builder.build()

    // The host comes from the store config, and the device id is fetched by calling
    // purchaseSource.api.execute() while the arguments are built.
    return PurchaseApi.send(
        client = purchaseSource.client,
        apiRequest = apiRequest,
        body = PurchaseRequest(accountId),
        requestSerializer = PurchaseRequest.serializer(),
        responseSerializer = PurchaseResponse.serializer(),
        host = config.storeConfig.host,
        deviceId = purchaseSource.api.execute()
    ).result
}
