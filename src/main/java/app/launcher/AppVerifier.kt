package app.launcher

/** Verifies purchase entries (CollectionVerifyLoop): fully, by package, or by components. */
interface AppVerifier {
    suspend fun verifyFully(entry: PendingVerification)

    suspend fun verifyPackage(entry: PendingVerification)

    suspend fun verifyComponents(entry: PendingVerification)
}
