package app.launcher

/**
 * A colour pair under the name DrawableTintTask builds it by (README: `ContextAnchor(fg, bg)` is [FgBgColors]):
 * [primary] is the foreground, [secondary] the background.
 */
fun ContextAnchor(primary: Int, secondary: Int): FgBgColors = FgBgColors(primary, secondary)
