package app.launcher

/**
 * A purchase entry under verification (CollectionVerifyLoop): its flag bits (1 package check wanted, 0x10 no
 * component check, 0x400 no package check) and what it still needs.
 */
interface PendingVerification {
    val flags: Int

    fun needsFullVerification(): Boolean

    fun isVerified(): Boolean

    fun hasComponents(): Boolean
}
