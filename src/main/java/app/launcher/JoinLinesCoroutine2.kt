/*
 * Builds a text report of icon packs. For each visible app that is an IconPackInfo, it appends the
 * name, the package and the details looked up for that package, with a blank line after each
 * entry.
 */
package app.launcher

suspend fun DiagnosticsController.joinLines(): StringBuilder {
    val sb = StringBuilder()

    // Resolved from the Koin root scope and cast twice, so the binding must also be a
    // WidgetStateStore or the cast throws.
    val iconPackManager =
        ServiceLocator.koin().scopeRegistry.rootScope
            .resolve(
                null,
                AppMapHolder::class,
                null,
            ) as AppMapHolder as launcher.WidgetStateStore

    for (packInfo in iconPackManager.getVisibleApps().filterIsInstance<IconPackInfo>()) {
        val packageName = packInfo.packageName
        sb.append(packInfo.name)
        sb.append(" (")
        sb.append(packageName)
        sb.append("): ")
        // The registry is resolved again on every loop iteration.
        val resultRegistry =
            ServiceLocator.koin().scopeRegistry.rootScope
                .resolve(
                    null,
                    SafeActivityResultRegistry::class,
                    null,
                ) as SafeActivityResultRegistry
        sb.append(resultRegistry.lookupDetails(packageName)).append("\n\n")
    }
    // Stays empty when no IconPackInfo is visible.
    return sb
}
