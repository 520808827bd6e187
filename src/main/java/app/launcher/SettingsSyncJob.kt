/*
 * Waits for the listener's API client to poll, then refreshes suggestions.
 */
package app.launcher

suspend fun settingsSyncJob(host: SuggestionController) {
    val client = host.listener as ApiClient
    client.waitAndPoll()
    host.refreshSuggestions()
}
