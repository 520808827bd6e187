package app.launcher

import android.content.Context

/** A section header with a line of text under it (IconsOverviewPage: "edit icons individually" and its note). */
class SectionItemWithLabel(context: Context, titleId: Int, textId: Int) {
    val title: String = context.getString(titleId)
    val text: String = context.getString(textId)
}
