/*
 * Builds a request from the provider's account and its key and fetches info for the item, or shows
 * a continuation dialog when either is null.
 */
package app.launcher

suspend fun fetchItemInfoCoroutine(repository: ContentRepository, itemKey: ItemKey) {
    val account = (repository.provider as ModelProvider).fetchAccount()
    val item: ItemRequest? = account?.key.let { key ->
        if (account != null && key != null) ItemRequest(account, key) else null
    }
    if (item != null) {
        repository.fetchInfo(item, itemKey)
    } else {
        repository.callbacks.showDialog(DialogContinuation(22, repository))
    }
}
