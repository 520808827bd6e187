package app.launcher

import android.content.Context

/**
 * What HomeScreen hands its screen base ([BasePreferenceItem]): the context the home screen's
 * views and resources come from.
 */
class ScreenDependencies(override val context: Context) : SectionHost
