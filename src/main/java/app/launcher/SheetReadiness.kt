package app.launcher

/** A sheet a dialog waits for: suspends until the sheet is ready; false when it will never be. */
interface SheetReadiness {
    suspend fun awaitReady(): Boolean
}
