package app.launcher

internal suspend fun AppOptionsMenu.applyIconPackStyle() {
    // The add-to-category sheet is built for widgetInfo on every call, with the model's folders (each with its feed),
    // and shown.
    val folders = (appMap as launcher.WidgetStateStore).getShortcutsCopy().filterIsInstance<DialogHandle>().filter(FolderUtils::isFolder)
        .map { folder -> appDetails.findSection(folder, false).let { FolderEntry(folder, it.items, it) } }
    val categoryItem = run { LauncherActionLambda(kotlin.jvm.internal.Ref.IntRef(), AppCategory1(analyticsConsentManager, launchMode), widgetInfo, folders, 3) }
    (dialogHost as dralalio.launcher.dialog.DialogManagerImpl).showSheet(categoryItem)
}

/** ADD_TO_CATEGORY's launch block (DetailsClickHandler): runs applyIconPackStyle. */
class IconPackStyleContinuation(private val menu: AppOptionsMenu, completion: kotlin.coroutines.Continuation<*>?) : LaunchBlock() {
    override suspend fun run() = menu.applyIconPackStyle()
}
