package app.launcher

/**
 * A failed receive held in a [ValueBox] (a channel result): nothing was received. [ErrorFailure] is the closed case.
 */
open class Failure {
    override fun toString(): String = "Failed"
}
