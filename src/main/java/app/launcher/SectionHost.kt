package app.launcher

import android.content.Context

/**
 * What a launcher screen ([BasePreferenceItem]) is built with: the context its views and resources
 * come from. The screens' dependency holders (SearchBar's `LauncherHost`, ...) are one.
 */
interface SectionHost {
    val context: Context
}
