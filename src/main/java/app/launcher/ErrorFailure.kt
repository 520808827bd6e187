package app.launcher

/**
 * A receive from a closed channel held in a [ValueBox]: [cause] is the close cause, null for a normal close.
 */
class ErrorFailure(@JvmField val cause: Throwable?) : Failure() {
    override fun equals(other: Any?): Boolean = other is ErrorFailure && cause == other.cause

    override fun hashCode(): Int = cause?.hashCode() ?: 0

    override fun toString(): String = "Closed($cause)"
}
