/*
 * Hands the package info to the icon loader's fetcher, with null as the second argument.
 */
package app.launcher

import launcher.IconLoader
import launcher.PackageInfoBase

object DataLoadCoroutine {

    suspend fun load(iconLoader: IconLoader, packageInfo: PackageInfoBase) {
        val fetcher = iconLoader.iconLoader
        fetcher.fetch(packageInfo, null)
    }
}
