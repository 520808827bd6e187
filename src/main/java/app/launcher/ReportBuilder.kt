package app.launcher

// Lists each shortcut as "label (name): description", separated by blank lines.
private suspend fun buildReport(handler: DiagnosticsController): StringBuilder {
    val report = StringBuilder()
    val shortcutInfos =
        (handler.get<DetailViewModelFactory>() as DetailViewModelFactoryImpl)
            .provideShortcuts()
    for (item in shortcutInfos) {
        // Every item must be an IconPackInfo, otherwise this cast throws ClassCastException.
        val appData = item as IconPackInfo
        val name = appData.user.packageName
        report.append(appData.label)
        report.append(" (")
        report.append(name)
        report.append("): ")
        // The description is looked up by the same user name shown in parentheses.
        report.append(handler.get<TypeProcessorRegistry>().describe(name))
        // The last entry also ends with a blank line.
        report.append("\n\n")
    }

    return report
}
