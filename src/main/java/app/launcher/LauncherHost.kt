package app.launcher

/**
 * What a launcher screen's host holder gives the screen (SearchBar is built with one): it is the
 * screen's [SectionHost].
 */
interface LauncherHost : SectionHost
