/*
 * Callable job whose only work is calling refresh on its IconPackPicker.
 */
package app.launcher

class AnalyticsToggleJob(
    val manager: IconPackPicker
) {

    suspend operator fun invoke() {
        manager.refresh()
    }

}
