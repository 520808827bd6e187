/*
 * Applies the named icon pack through the activity's IconLoader, goes home only on success, then
 * finishes the activity either way.
 */
package app.launcher

import launcher.IconLoader
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity

suspend fun ApplyIconPackActivity.runIconPackApply(packName: String) {
	val loader = viewModel.value as IconLoader
	val host = getScreenHost()
	val applied = loader.confirmIconPackApply(host, packName, this)
	if (applied) {
		goToHomeScreen()
	}
	finish()
}
