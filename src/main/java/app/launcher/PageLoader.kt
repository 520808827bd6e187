package app.launcher

import launcher.PackageInfoBase

/** Loads the page of rows shown for [item] in the popup (PagingPresenter.fetchPage). */
interface PageLoader {
    suspend fun loadPage(item: PackageInfoBase, request: RenderOptions): List<Any>
}
