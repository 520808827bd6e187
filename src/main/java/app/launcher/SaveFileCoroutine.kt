/*
 * Casts the payloads of three ContinuationOwner arguments and passes them, with the rest, to
 * ProPurchaseUseCase.execute.
 */
package app.launcher

suspend fun saveFileCoroutine(
    owner: ProPurchaseUseCase,
    owner1: ContinuationOwner,
    owner2: ContinuationOwner,
    owner3: Job,
    value: Any?,
    owner4: ContinuationOwner,
    owner5: Flow
): Any? {
    return owner.execute(owner1.payload as Dispatcher, owner2.payload as ViewModelRef, owner3, value, owner4.payload as CacheKeyContext, owner5)
}
