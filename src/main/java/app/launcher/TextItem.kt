package app.launcher

import android.content.Context

/**
 * A plain text row (AppShortcutItem's "Edit <label>" header; TextItemViewHolder shows it): the
 * context it was built in and its text.
 */
class TextItem(@JvmField val section: Context, @JvmField val openWith: CharSequence)
