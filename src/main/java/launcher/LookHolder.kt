package launcher

/**
 * Holds the [LookState] it was built for; the theme getters read it back through [scope].
 */
class LookHolder(val scope: Any)
