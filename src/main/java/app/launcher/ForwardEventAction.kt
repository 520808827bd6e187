package app.launcher

/** The event bus's action for [key] from [source] (forwardEventCoroutine): the pair EventDispatcher.dispatch takes. */
fun forwardEventAction(key: Int, source: Any): Pair<Any, Any> = Pair(key, source)
