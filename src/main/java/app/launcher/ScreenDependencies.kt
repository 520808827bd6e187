package app.launcher

import android.content.Context
import dralalio.launcher.R

/**
 * What HomeScreen hands its screen base ([BasePreferenceItem]): the context the home screen's
 * views and resources come from. The app drawer sits in it too: its list header is the favourites'.
 */
class ScreenDependencies(override val context: Context) : SectionHost, DrawerHost {
    override val header: CharSequence
        get() = context.getString(R.string.drawer_header_favorites)
}
