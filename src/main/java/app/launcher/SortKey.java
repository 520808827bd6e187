package app.launcher;

/**
 * Registry type handed to the app list and shortcut builders (ComponentContext, AppComponents3,
 * AppListLoader, ActivityUpdater, ...). Its members (the AppItemBuilder it makes with get/getBuilder,
 * the builder's dependencies, getShortcutRepository) come in with the files that read them.
 */
public final class SortKey {
}
