/*
 * Wraps several member actions of launcher components in one Kotlin one-argument function object.
 * The constructor passes reflection metadata for the chosen variant to FunctionReferenceImpl: the
 * declaring class, the member name and the JVM descriptor, taken from three parallel switches that
 * must stay aligned by variant number. When called, invoke casts the stored receiver to that
 * variant's component type and casts the argument to its input type. Most variants then launch a
 * coroutine job through CoroutineUtils.launch. The others toggle selection or notification-handle
 * state in place and refresh.
 */
package app.launcher;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One class serves nine bound member references; the constructor parameter selects the variant and
 * stays fixed as stateId, so invoke dispatches on it.
 */
public final class ActionLambda extends FunctionReferenceImpl implements Function1 {

    /**
     * Fixed at construction. Invoke switches on it, and any value without its own case runs the
     * last branch.
     */
    public final int stateId;

    /**
     * The receiver is kept by FunctionReferenceImpl as the receiver field that every invoke branch
     * casts to the variant's component type, so a receiver of the wrong type fails with
     * ClassCastException on the first call, not here.
     */
    public ActionLambda(int parameter, Object receiver) {
        // Arity is 1: each variant takes a single argument, passed to invoke as result.
        super(1, receiver, ownerOf(parameter), nameOf(parameter), signatureOf(parameter), 0);
        this.stateId = parameter;
    }

    // Class that declares the referenced member for the given variant.
    private static Class<?> ownerOf(int parameter) {
        // Any value outside 1..8, including 0, falls to the default variant here and in nameOf,
        // signatureOf and invoke.
        return switch (parameter) {
            case 1 -> SearchBar.class;
            case 2 -> ShortcutSaveTask.class;
            case 3 -> ContentRepository.class;
            case 4 -> Scope2.class;
            case 5 -> Scope2.class;
            case 6 -> FavoritesSuggestionsSection.class;
            case 7 -> FavoritesSuggestionsSection.class;
            case 8 -> FavoritesSuggestionsSection.class;
            default -> StackTaskState.class;
        };
    }

    /**
     * Variant 5 differs from 7 and 8 only by owner and descriptor, while 7 and 8 are identical in
     * all three switches.
     */
    private static String nameOf(int parameter) {
        return switch (parameter) {
            case 1 -> "setCustomIcon";
            case 2 -> "onNotificationExpandedStateChanged";
            case 3 -> "openExternalPurchaseAsync";
            case 4 -> "onClickShortcutPreviewHsi";
            case 5 -> "onClickHeaderHsi";
            case 6 -> "onClickOnWidgetPreviewHsi";
            case 7 -> "onClickHeaderHsi";
            case 8 -> "onClickHeaderHsi";
            default -> "onClickOnSuggestion";
        };
    }

    /**
     * JVM method descriptor of the referenced member: the single parameter in L...; form, and V
     * for a void return.
     */
    private static String signatureOf(int parameter) {
        return switch (parameter) {
            case 1 -> "setCustomIcon(Lbitpit/launcher/icon/icon_pack/custom_icon/CustomIconEntry;)V";
            case 2 -> "onNotificationExpandedStateChanged(Lbitpit/launcher/notification/batching/BatchedNotificationHsi;)V";
            case 3 -> "openExternalPurchaseAsync(Lbitpit/launcher/backend/model/common/purchasing/ProLicenseType;)V";
            case 4 -> "onClickShortcutPreviewHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHsi;)V";
            case 5 -> "onClickHeaderHsi(Lbitpit/launcher/shortcut/ShortcutPreviewHeaderHsi;)V";
            case 6 -> "onClickOnWidgetPreviewHsi(Lbitpit/launcher/widget/WidgetPreviewHsi;)V";
            case 7 -> "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V";
            case 8 -> "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V";
            default -> "onClickOnSuggestion(Lbitpit/launcher/icon/icon_pack/custom_icon/DrawableCustomIcon;)V";
        };
    }

    @Override
    public final Object invoke(Object result) {
        // Every branch returns Unit instead of a value, so callers never receive a result
        // from these references.
        Unit coroutineSingletons = Unit.INSTANCE;

        return switch (stateId) {
            case 0 -> {
                Payload payload = (Payload) result;

                // Matched before default, so stateId 0 gets its own branch using the
                // StackTaskState receiver.
                StackTaskState suggestionItem = (StackTaskState) this.receiver;
                Object p = suggestionItem.dispatcher;

                // Order matters here: the loader coroutine is launched with the payload first,
                // then pending is cleared, and only then does scheduleRetry run on the receiver.
                WidgetStackLoader widgetStackLoader = (WidgetStackLoader) p;
                CoroutineUtils.launch(widgetStackLoader.scope, null,
                        new LoaderLambda(widgetStackLoader, payload, null), 3);
                widgetStackLoader.pending = null;
                suggestionItem.scheduleRetry();

                yield coroutineSingletons;
            }
            case 1 -> {
                ItemInfo item = (ItemInfo) result;
                SearchBar self = (SearchBar) this.receiver;

                // Set before the launch call, so the flag is already true by the time the search
                // task is handed to iconResolver.
                self.preserveQuery = true;
                SearchQueryTask task = new SearchQueryTask(self, item, null);
                CoroutineUtils.launch(self.iconResolver, null, task, 3);

                yield coroutineSingletons;
            }
            case 2 -> {
                JobHandle handle = (JobHandle) result;
                ShortcutSaveTask task = (ShortcutSaveTask) this.receiver;

                NotificationRegistry notificationRegistry = task.dispatcher.registry;
                // The new active state is the inverse of the incoming one. For example, a handle
                // arriving with active false yields acceptStream true.
                boolean acceptStream = !handle.active;

                // Copy of the handle with its active flag toggled.
                JobHandle updatedHandle = new JobHandle(handle.state, handle.label, handle.scope, acceptStream, handle.callback, handle.id, handle.request, handle.items);
                // Detaching and running the suspend callback both happen before any handle is
                // added back to the registry.
                notificationRegistry.onDetach();

                SuspendCallbackRunner.run(task.callback, null);

                PaletteUpdater paletteUpdater = task.owner;

                // When activating, the previously active handle is re-added with its flag toggled.
                if (acceptStream) {
                    JobHandle originalJob = paletteUpdater.jobHandle;

                    if (originalJob != null) {
                        JobHandle obsoletePlaceHolder = new JobHandle(originalJob.state, originalJob.label, originalJob.scope, !originalJob.active, originalJob.callback, originalJob.id, originalJob.request, originalJob.items);
                        notificationRegistry.add(obsoletePlaceHolder);
                    }
                }

                // Any toggled previous handle was added just above, so it enters the registry
                // before the new one, and notifyChanged is then called once for both.
                notificationRegistry.add(updatedHandle);
                notificationRegistry.notifyChanged();

                // Only an activated handle is remembered. Deactivating clears jobHandle, so the
                // next activation finds no previous handle to re-add.
                paletteUpdater.jobHandle = acceptStream ? updatedHandle : null;

                yield coroutineSingletons;
            }
            case 3 -> {
                ItemKey itemKey = (ItemKey) result;
                ContentRepository contentRepository = (ContentRepository) this.receiver;
                // Nothing changes synchronously; the key is only handed to a fetch coroutine on
                // the repository's scope.
                CoroutineUtils.launch(contentRepository.scope, null, new FetchItemInfoCoroutine(contentRepository, itemKey, null), 3);

                yield coroutineSingletons;
            }
            case 4 -> {
                ScopeProvider hsi = (ScopeProvider) result;
                Scope2 scope2 = (Scope2) this.receiver;
                // Unlike the other launching branches, this scope comes from an accessor instead
                // of a field.
                JobCallback scope = scope2.getScope();
                CoroutineUtils.launch(scope, null, new ShortcutCreationJob(scope2, hsi, null), 3);

                yield coroutineSingletons;
            }
            case 5 -> {
                KeyHolder keyHolder = (KeyHolder) result;
                Scope2 scope2 = (Scope2) this.receiver;

                // Example: with A selected, clicking A sets the selection to null, while clicking
                // B sets it to B.
                PackageKey selectedKey = scope2.selectedKey;
                PackageKey clickedKey = keyHolder.key;
                // Clicking the selected header again clears the selection.
                scope2.selectedKey = !CoroutineUtils
                        .areEqual(clickedKey, selectedKey) ? clickedKey : null;
                // Refresh runs after the assignment, so it sees the updated selection.
                scope2.refresh();

                yield coroutineSingletons;
            }
            case 6 -> {
                WidgetSource hsi = (WidgetSource) result;
                FavoritesSuggestionsSection suggestionsSection = (FavoritesSuggestionsSection) this.receiver;
                // The widget source is passed unchanged to a creation job on the section's scope.
                CoroutineUtils.launch(suggestionsSection.scope, null, new WidgetCreationJob(suggestionsSection, hsi, null), 3);

                yield coroutineSingletons;
            }
            case 7 -> {
                UsageEntry entry = (UsageEntry) result;
                FavoritesSuggestionsSection suggestionsSection = (FavoritesSuggestionsSection) this.receiver;

                // Same toggle as variant 5, but the selected key lives in listHolder and comes
                // from a UsageEntry.
                PackageKey selectedKey = suggestionsSection.listHolder;
                PackageKey clickedKey = entry.key;
                suggestionsSection.listHolder = !CoroutineUtils
                        .areEqual(clickedKey, selectedKey) ? clickedKey : null;
                suggestionsSection.refresh();

                yield coroutineSingletons;
            }
            default -> {
                // Reached for 8 and for any stateId not matched above, including negative values,
                // and it repeats variant 7's toggle on listHolder.
                UsageEntry entry = (UsageEntry) result;
                FavoritesSuggestionsSection suggestionsSection = (FavoritesSuggestionsSection) this.receiver;

                PackageKey selectedKey = suggestionsSection.listHolder;
                PackageKey clickedKey = entry.key;
                suggestionsSection.listHolder = !CoroutineUtils
                        .areEqual(clickedKey, selectedKey) ? clickedKey : null;
                suggestionsSection.refresh();

                yield coroutineSingletons;
            }
        };
    }
}
