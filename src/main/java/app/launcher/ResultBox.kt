package app.launcher

/**
 * A Java suspend lambda's `Result` return: the boxed `kotlin.Result` of an unboxed value (a success value, or a
 * `Result.Failure`), as a Kotlin caller of `suspend () -> Result<T>` reads it back.
 */
object ResultBox {
    @JvmStatic
    fun box(raw: Any?): Any = runCatching {
        ResultHelper.throwOnFailure(raw)
        raw
    }
}
