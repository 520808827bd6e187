package app.launcher

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the font sheet's added pages (TypewriterAnimation types their labels out after the launcher's
 * name): one per font file the user added, labelled with the file's base name. Reads the files, so it
 * runs on the IO dispatcher.
 */
class PagesLoader(private val loader: FontSettingsController) : suspend (CoroutineScope) -> List<PagesLoader.Page> {
    class Page(val label: String)

    override suspend fun invoke(scope: CoroutineScope): List<Page> =
        loader.fontManager.collectFiles().map { Page(FontManager.fileBaseName(it.name)) }
}
