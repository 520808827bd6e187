package app.launcher

/**
 * Koin's reified lookups on the app's registry: the root scope's instance of T (KoinComponent.get
 * and Koin.get, as the Kotlin files call them).
 */
inline fun <reified T : Any> Koin.get(): T =
    scopeRegistry.rootScope.get(null, ClassKey.of(T::class.java), null) as T

inline fun <reified T : Any> KoinHolder.get(): T = getKoin().get<T>()
