/*
 * Forwards each received search state to the holder's state handler.
 */
package app.launcher

class SearchStateCollector(
  val holder: SearchStateHolder
) : suspend (SearchState) -> Unit {
  override suspend fun invoke(state: SearchState) {
    holder.stateHandler.handle(state)
  }
}
