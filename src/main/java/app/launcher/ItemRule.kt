package app.launcher

/**
 * The order a collection is worked through, by kind. Kind 12 (CollectionVerifyLoop): entries that need full
 * verification come first, the rest keep their order.
 */
class ItemRule(val kind: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (kind) {
        12 -> rank(a as PendingVerification).compareTo(rank(b as PendingVerification))
        else -> throw IllegalStateException("Unknown rule kind $kind")
    }

    private fun rank(entry: PendingVerification): Int = if (entry.needsFullVerification()) 0 else 1
}
