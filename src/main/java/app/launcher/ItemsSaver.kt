/*
 * Hands the whole collection to the repository's bulk save in one call.
 */
package app.launcher

private suspend fun ItemRepository.saveItems(items: Collection<Item>) {
    saveAll(items)
}
