package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Получает три зависимости из корневой области и передаёт их в DialogPresenter.
internal class ServiceLookupTask(private val client: SecretCommandHandler) : suspend (CoroutineScope) -> Unit {
    // The shape SecretCommandHandler launches for "workinternal": the handler and an unused completion.
    constructor(client: SecretCommandHandler, completion: Continuation<*>?) : this(client)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val presenter = WorkProfilePresenter.instance
        // Each lookup uses the root scope with no qualifier and no parameters. It throws if no
        // definition is registered, so presenting never starts with missing dependencies.
        val loadCallbacks =
            ServiceLocator.koin().scopeRegistry.rootScope.get(null, LoadCallbacks::class, null) as LoadCallbacks
        val fallbackAction =
            ServiceLocator.koin().scopeRegistry.rootScope.get(null, FallbackAction::class, null) as FallbackAction
        val errorHandler =
            ServiceLocator.koin().scopeRegistry.rootScope.get(null, ErrorHandler::class, null) as ErrorHandler
        // The client field is never passed here. The last argument is always null.
        presenter.present(loadCallbacks, fallbackAction, errorHandler, null)
    }
}
