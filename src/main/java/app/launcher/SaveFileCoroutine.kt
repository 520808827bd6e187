package app.launcher

suspend fun saveFileCoroutine(
    owner: ProPurchaseUseCase,
    owner1: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    owner2: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    owner3: Job,
    value: Any?,
    owner4: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    owner5: Flow
): Any? {
    // Each payload is cast to the type execute expects, so a payload of another type throws before
    // execute runs.
    return owner.execute(owner1.element as Dispatcher, owner2.element as ViewModelRef, owner3, value, owner4.element as CacheKeyContext, owner5)
}
