package app.launcher

/** Which launcher screen an activity shows (BaseActivity2's `screen`; the wallpapers activity is NIAGARA_WALLPAPERS). */
enum class Screen {
    NIAGARA_WALLPAPERS
}

/** An activity that names the [Screen] it shows (BaseActivity2; Kotlin subclasses override [screen]). */
interface ScreenOwner {
    val screen: Screen?
}
