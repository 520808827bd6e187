/*
 * Sorts the items with ItemRule(12) and makes one verifier call per item. Full verification comes
 * first, then package or component verification chosen by flag bits; anything else throws
 * PvException.
 */
package app.launcher

import dralalio.launcher.util.exception.PvException

internal suspend inline fun CollectionVerifyLoop(
    verifier: AppVerifier,
    xCol: Collection<Any>
) {
    for (item in xCol.sortedWith(ItemRule(12))) {
        // Every arranged item must be a PendingVerification, or the cast throws and ends the loop.
        val app = item as PendingVerification
        when {
            app.needsFullVerification() -> verifier.verifyFully(app)
            else -> {
                val flags = app.flags
                // Flags 0x11 on an unverified item take verifyPackage, because bit 0x400 is clear
                // and bit 1 is set.
                when {
                    (flags and 0x400) != 0x400 && (flags and 1) == 1 && !app.isVerified() ->
                        verifier.verifyPackage(app)
                    app.hasComponents() && (flags and 0x10) != 0x10 && !app.isVerified() ->
                        verifier.verifyComponents(app)
                    else -> throw PvException(12, app, IllegalStateException("Nothing to verify"))
                }
            }
        }
    }
}
