package app.launcher

/** The header texts a list sheet is shown with (FontSettingsController.options: the font sheet's). */
class SheetTexts(@JvmField val title: CharSequence?, @JvmField val message: CharSequence?)
