package launcher

/**
 * The current theme colors of [LookState]: one value, set when the wallpaper colors change.
 */
class ThemeState<T>(var value: T)
