/*
 * Suspends while the repository's settings loader reloads its source.
 */
package app.launcher

import app.launcher.get

class LoadSettingsCoroutine(private val repository: SettingsRepository) {
    suspend operator fun invoke() {
        repository.get<SettingsLoader>().source.load()
    }
}
