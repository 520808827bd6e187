package app.launcher

import android.content.Context
import android.text.TextUtils

/** A page's section header (IconsOverviewPage's "edit icons individually"): its title and, on the next line, its text. */
class SectionItemWithLabel(context: Context, titleId: Int, textId: Int) :
    HeaderItem(TextUtils.concat(context.getText(titleId), "\n", context.getText(textId))) {
    val title: String = context.getString(titleId)
    val text: String = context.getString(textId)
}
