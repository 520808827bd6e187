package app.launcher

// Запускает обновление, хранящееся у владельца.
internal class ScopeDelayTask(private val owner: ShortcutSaveTask) {
    suspend fun run() {
        // The cast throws ClassCastException if the updater is not a PaletteUpdater.
        val scopeDelay = owner.owner as PaletteUpdater
        scopeDelay.runSuspend()
    }
}
