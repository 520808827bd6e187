package app.launcher

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import launcher.IconLoader

/**
 * A choice sheet's close listener (SheetBuilder.listener, or the font sheet's negative action), invoked with the sheet
 * state and what was selected; the kind says which sheet:
 * 0 the calendar filter (flag set by OK, AppServices, the ids selected when it opened): stores the selected calendar ids;
 * 1 the icon pack sheet (IconLoader, the current pack's package holder, the icon assistant screen): applies a new pack;
 * 2 the font sheet (FontSettingsController, the current FontChoice, FontManager): switches to the chosen font;
 * 3 the overuse survey (flag set by confirm, the listed apps, the answer callback): hands the selection to the callback.
 */
class CalendarFilterSaver(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(holder: Any?, selected: Any?): Any? {
        when (kind) {
            0 -> {
                val confirmed = (first as BooleanValue).enabled
                val ids = (selected as Collection<*>).map { it.toString() }.toSet()
                val before = (third as List<*>?)?.map { it.toString() }?.toSet()
                if (confirmed && ids != before) {
                    (second as AppServices).preferences.edit().putStringSet(KEY_SELECTED_CALENDARS, ids).apply()
                }
            }
            1 -> {
                val loader = first as IconLoader
                val current = second as Ref.ObjectRef<*>
                val row = (selected as Collection<*>).firstOrNull() as? IconPackRow ?: return Unit
                val pack = row.pack
                val packageName = pack?.user?.packageName
                if (packageName != null) {
                    // A pack row: IconPackExportJob applies it (the built-in packs ask their settings first).
                    @Suppress("UNCHECKED_CAST")
                    val holder = current as Ref.ObjectRef<String?>
                    loader.scope.launch { IconPackExportJob(holder, packageName, loader, holder, third as ScreenHost, row).export() }
                } else if (current.element != null) {
                    loader.scope.launch { loader.applyCustomIcon(third as ScreenHost, pack) }
                }
            }
            2 -> {
                val current = second as FontChoice
                val fontManager = third as FontManager
                val hasSubscription = fontManager.settings.hasSubscription()
                when (selected) {
                    // The launcher font's row opens its dialog (Apply, or unpaid the feature preview); the custom font's
                    // (hybrid) row, the current choice, opens the hybrid mode dialog.
                    is FontChoice -> if (selected != current && selected.fontType == 3 || selected == current && selected.fontType == 1) {
                        val controller = first as FontSettingsController
                        DialogController.showDialog(controller.host, FontDialogLambda(fontManager, controller, selected.fontType))
                    } else if (selected != current && (hasSubscription || selected.fontType != 1)) {
                        fontManager.setFontType(selected.fontType)
                        CursorUtil.logEvent(fontManager.eventBus, "font_changed")
                        fontManager.applyFontChange()
                    }
                    is FontFileChoice -> if (hasSubscription) {
                        FontManager.loadTypefaceFile(selected.file)?.let { fontManager.setCustomFont(selected.file, it) }
                    }
                }
            }
            else -> {
                if ((first as BooleanValue).enabled) {
                    @Suppress("UNCHECKED_CAST")
                    val answer = third as kotlin.jvm.functions.Function1<Any?, Any?>?
                    answer?.invoke((selected as Collection<*>).toList())
                }
            }
        }
        return Unit
    }

    companion object {
        /** The calendar ids the calendar filter keeps (guessed key: no file shows it). */
        const val KEY_SELECTED_CALENDARS = "dralalio.launcher.key.CALENDAR_SELECTED_IDS"
    }
}
