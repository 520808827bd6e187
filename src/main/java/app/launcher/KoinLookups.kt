package app.launcher

/**
 * Koin's reified lookups on the app's registry: the root scope's instance of T (KoinComponent.get
 * and Koin.get, as the Kotlin files call them).
 */
inline fun <reified T : Any> Koin.get(): T =
    scopeRegistry.rootScope.get(null, ClassKey.of(T::class.java), null) as T

inline fun <reified T : Any> KoinHolder.get(): T = getKoin().get<T>()

/** Koin's `ComponentCallbacks.inject()` (AddItemActivity's services): the instance of T in the component's scope, looked up when first read. */
inline fun <reified T : Any> android.content.ComponentCallbacks.inject(): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContinuationUtils.from(this).get(null, ClassKey.of(T::class.java), null) as T }
