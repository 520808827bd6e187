package app.launcher

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import launcher.PackageInfoBase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AppSelectionController(
    val source: ContainerType,
    val reorderable: Boolean,
    val sortable: Boolean,
    val displayMode: Int,
    isNested: Boolean,
    val isHidden: Boolean,
    deps: SessionConfig,
) : BasePreferenceItem(
    deps,
    LauncherMode.EDIT_FEED,
    listOf(if (source.parentId == 0) source.typeId else null, 9).filterNotNull().toIntArray(),
    isNested,
),
    ResultListener {

    // Each set bit in [flags] enables an option or selects its default value.
    constructor(source: ContainerType, displayMode: Int, deps: SessionConfig, flags: Int) : this(
        source,
        (flags and 2) != 0,
        (flags and 4) != 0,
        if ((flags and 8) != 0) 3 else displayMode,
        if ((flags and 0x10) != 0) source.parentId != 0 else false,
        false,
        deps,
    )

    var pendingUpdate: Boolean = false
    var contentCount: Int = 0
    var cachedItems: List<Any?>? = null

    val packageHelper = deps.packageHelper
    val settings = deps.settings
    val appRepository = deps.appRepository
    val shortcutRepository = deps.shortcutRepository
    val folderRepository = deps.folderRepository
    val hiddenAppsRepository = deps.hiddenAppsRepository
    val popupManager = deps.popupManager
    val itemFactory = deps.itemFactory
    val navigator = deps.navigator
    val errorHandler = deps.errorHandler

    val singleSelection = source is SingleItemContainer
    val loadState = ItemConfig(singleSelection)
    val selectedPackages: ArrayList<PackageInfoBase> = ArrayList()
    val editable = true
    val emptyExtras: List<Any> = emptyList()
    val doneIcon = DrawableLoader.load(context, R.drawable.ic_done_24dp)

    val currentSelectionSection = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_done_24dp),
        context.getString(R.string.section_current_selection),
        0L, null, 0, 28,
    )
    val suggestionsSection = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_suggestion),
        context.getString(R.string.add_favorites_suggestions_title),
        0L, null, 0, 28,
    )
    val advancedSection = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_add_24dp),
        context.getString(R.string.pref_advanced),
        0L, null, 0, 28,
    )
    val blacklistSection = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_eye_crossed_24dp),
        context.getString(R.string.category_blacklist),
        0L, null, 0, 28,
    )
    val shortcutsSection = TextDrawableItem(
        DrawableLoader.load(context, R.drawable.ic_link_diagonal),
        context.getString(R.string.category_shortcuts),
        0L, null, 0, 28,
    )

    val sortByUsageItem = itemFactory.create(
        R.string.sort_apps_by_usage, R.drawable.ic_swap_vert_black_24dp,
        SelectionMenuAction(this, 5), currentSelectionSection, 28, true,
    )
    val restoreOrderItem = itemFactory.create(
        R.string.restore_order, R.drawable.ic_replay_24dp,
        SelectionMenuAction(this, 3), currentSelectionSection, 28, true,
    )
    val addShortcutItem = itemFactory.create(
        R.string.pref_add_shortcut, R.drawable.ic_link_diagonal,
        SelectionMenuAction(this, 1), advancedSection, 0, false,
    )
    val selectMoreShortcutsItem = itemFactory.create(
        R.string.app_options_select_more_shortcuts, R.drawable.ic_expand_more_24dp,
        SelectionMenuAction(this, 2), shortcutsSection, 28, true,
    )
    val createFolderItem = itemFactory.create(
        R.string.pop_up_folder_create, R.drawable.ic_folder_create_24dp,
        SelectionMenuAction(this, 0), advancedSection, 0, false,
    )
    val hideAppsItem = itemFactory.create(
        R.string.hide_apps_select, R.drawable.ic_eye_crossed_24dp,
        SelectionMenuAction(this, 4), advancedSection, 0, false,
    )

    val popupController = PopupController(popupManager)

    /** Confirms a deselection before ConfirmUpdateTask applies it; a controller with nothing to ask confirms at once. */
    open val mSheetCallback: SelectionConfirmation = SelectionConfirmation { _, _ -> true }

    init {
        // A single-selection source holds at most one item, so reordering would have nothing to
        // act on. Constructing with both flags set fails here.
        check(!singleSelection || !reorderable)
    }

    /**
     * Adds a row for [item]; the row id combines [group] (upper 32 bits) with the item's sub id.
     */
    fun ItemListBuilder.addItem(
        item: PackageInfoBase,
        title: String? = null,
        group: Int,
        style: ContainerType = item.container as? ContainerType ?: source,
        locked: Boolean = false,
        loadState: ItemConfig = this@AppSelectionController.loadState,
        checked: Boolean = selectedPackages.contains(item),
    ) {
        val context = this@AppSelectionController.context
        // Shifting the group into the upper 32 bits keeps ids from different groups apart, so two
        // rows for the same item in separate sections still get distinct ids. For example, group 2
        // with a sub id whose long form is 5 gives 0x0000000200000005.
        val groupId = group.toLong() shl 32
        val subId = item.itemKey
        // A zero sub id would reduce the id to the bare group value, which every other zero-sub-id
        // item in that group would share.
        require(subId.sub != 0) { "invalid sub id - the generated HsiId would not be unique" }
        val id = groupId or subId.pack().toLong()
        this.add(
            DragHandleTutorialItem(
                context, item, title, id, style, this@AppSelectionController, loadState, checked, locked,
            ),
        )
    }

    final override suspend fun buildItems(): ItemsResult {
        val selected = ArrayList(selectedPackages)
        val extras = ArrayList(extraItems())
        val repository = (sectionHost as LauncherHost).repository
        val sourceItems = source.items
        val (builder, count) = withContext(
            AppDispatchers.background,
            SelectionListLoader(this, repository, sourceItems, selected, extras),
        )
        contentCount = count
        return ItemsResult(builder.items, builder.build())
    }

    override fun restoreSelection() {
        super.restoreSelection()
        selectedPackages.clear()
        // The local selection is reset to the items currently stored in the source.
        selectedPackages.addAll(source.items)
    }

    open fun invalidate() {
        isDirty = true
        // The selection is written back to the source. The false argument is passed unchanged to
        // [saveItems].
        source.saveItems(selectedPackages, false)
    }

    final override fun onItemMove(from: Int, to: Int): Boolean {
        val fromRow = adapterItems[from] as? PackageListItem ?: return false
        val toRow = adapterItems[to] as? PackageListItem ?: return false
        return moveItem(from, to, fromRow, toRow)
    }

    final override fun applyChanges(
        toRemove: Set<PackageInfoBase>,
        toAdd: Set<PackageInfoBase>,
        toRevoke: Set<PackageInfoBase>,
    ) {
        // While the selection is dirty, local edits have not been saved back to the source yet.
        // Applying outside changes now would overwrite them.
        if (isDirty) {
            return
        }

        if (!toAdd.isEmpty()) {
            for (i in selectedPackages.indices) {
                val selected = selectedPackages[i]

                // An equal element is found here, and the stored entry is replaced with it. The
                // position in the list is kept, while the newer instance from [toAdd] takes the
                // slot.
                val add = toAdd.firstOrNull { it == selected }

                if (add != null) {
                    selectedPackages[i] = add
                }
            }
        }

        if (!toRevoke.isEmpty()) {
            selectedPackages.removeAll(toRevoke)
        }

        refreshSummary()
    }

    open fun moveItem(from: Int, to: Int, fromRow: PackageListItem, toRow: PackageListItem): Boolean {
        if (!reorderable) {
            return false
        }
        val fromItem = fromRow.iconUri
        val fromIndex = selectedPackages.indexOf(fromItem)
        val toItem = toRow.iconUri
        val toIndex = selectedPackages.indexOf(toItem)
        // Both rows must belong to the current selection. Otherwise the indices from indexOf are
        // -1, and swapping with them would throw.
        if (selectedPackages.contains(fromItem) && selectedPackages.contains(toItem)) {
            // The adapter rows and [selectedPackages] are swapped together so that the on-screen
            // order and the saved order stay in step.
            // A longer jump swaps in a copy, which the resubmit below diffs against the rows the adapter shows.
            if (Math.abs(from - to) > 1) adapterItems = ArrayList(adapterItems)
            Collections.swap(adapterItems, from, to)
            Collections.swap(selectedPackages, fromIndex, toIndex)
            // Neighbouring rows can be animated as a single move. A longer jump swaps two distant
            // rows, which one move notification cannot describe, so the whole list is resubmitted.
            if (Math.abs(from - to) <= 1) {
                host().itemStore.notifier.notifyItemMoved(from, to)
            } else {
                host().setItems(adapterItems, false)
            }
            // Clearing the cache here makes the summary refresh only the first time after it was
            // last rebuilt, not on every drag step.
            if (cachedItems != null) {
                cachedItems = null
                refreshSummary()
            }
            return true
        }
        return false
    }

    override fun getSummaryItem(): SummaryItem {
        val size = selectedPackages.size
        val quantityString = context.resources.getQuantityString(R.plurals.select_apps, size, size)
        val first = extraItems().firstOrNull()
        // The summary gets a badge count of 1 only when the first extra item is a [BadgeItem].
        // Otherwise the badge is null.
        val badge = if (first is BadgeItem) 1 else null
        return SummaryItem(quantityString, badge = badge)
    }

    open suspend fun collectSuggestions(items: ArrayList<PackageInfoBase>): List<PackageInfoBase>? {
        // A LinkedHashSet drops items that appear both in the provider's suggestions and in the
        // package matches below. It keeps the first occurrence.
        val itemSet: MutableSet<PackageInfoBase> = LinkedHashSet()
        itemSet.addAll((sectionHost as LauncherHost).suggestionProvider.suggestedItems())

        // Packages of well-known apps that are suggested when present in [items].
        val packages = setOf(
            "com.oneplus.mms",
            "notion.id",
            "com.facebook.katana",
            "com.google.android.dialer",
            "com.opera.gx",
            "com.vivaldi.browser",
            "com.oneplus.note",
            "com.google.android.gm",
            "com.brave.browser",
            "com.rubenmayayo.reddit",
            "com.readdle.spark",
            "io.homeassistant.companion.android",
            "com.android.chrome",
            "com.google.android.apps.messaging",
            "com.spotify.music",
            "com.microsoft.emmx",
            "com.google.android.calendar",
            "com.Slack",
            "ml.docilealligator.infinityforreddit",
            "com.oneplus.gallery",
            "org.mozilla.fenix",
            "com.google.android.keep",
            "au.com.shiftyjelly.pocketcasts",
            "com.microsoft.office.officehubrow",
            "com.discord",
            "com.hmdglobal.app.camera",
            "com.hengye.share",
            "com.microsoft.todos",
            "ch.protonmail.android",
            "com.netease.cloudmusic",
            "org.thoughtcrime.securesms",
            "org.telegram.messenger",
            "com.whatsapp",
            "com.eg.android.AlipayGphone",
            "com.google.android.apps.maps",
            "com.sh.smart.caller",
            "com.x8bit.bitwarden",
            "com.youneedabudget.evergreen.app",
            "com.google.android.apps.dynamite",
            "com.laurencedawson.reddit_sync.pro",
            "com.motorola.camera2",
            "com.microsoft.android.smsorganizer",
            "com.hmdglobal.camera2",
            "com.google.android.calculator",
            "com.sec.android.gallery3d",
            "org.mozilla.firefox",
            "com.todoist",
            "com.google.android.apps.tasks",
            "com.ticktick.task",
            "eu.faircode.email",
            "com.google.android.apps.youtube.music",
            "com.clubwalrus",
            "rk.android.app.shortcutmaker",
            "ninja.sesame.app.edge",
            "com.google.android.youtube",
            "im.vector.app",
            "com.google.android.deskclock",
            "com.oneplus.gamespace",
            "com.google.android.contacts",
            "com.microsoft.office.outlook",
            "com.reddit.frontpage",
            "com.sec.android.app.myfiles",
            "com.ulsoft.tusk",
            "com.miui.calculator",
            "com.twitter.android",
            "com.sec.android.app.popupcalculator",
            "co.mangotechnologies.clickup",
            "tv.plex.labs.plexamp",
            "com.fenchtose.reflog",
            "com.opera.touch",
            "com.innologica.inoreader",
            "com.oneplus.filemanager",
            "com.philips.lighting.hue2",
            "com.instagram.android",
            "com.authy.authy",
            "o.o.joey",
            "com.motorola.camera3",
            "com.standardnotes",
            "com.laurencedawson.reddit_sync",
            "org.isoron.uhabits",
            "com.google.android.apps.podcasts",
            "com.fastmail.app",
            "com.pingapp.app",
            "net.cozic.joplin",
            "com.kiwibrowser.browser",
            "com.ichi2.anki",
            "org.mozilla.focus",
            "com.google.android.apps.photos",
            "com.piyush.music",
            "com.habitrpg.android.habitica",
            "reddit.news",
            "free.reddit.news",
            "com.google.android.googlequicksearchbox",
            "com.netflix.mediaclient",
            "com.tencent.mobileqq",
            "com.google.android.apps.chromecast.app",
            "pl.solidexplorer2",
            "com.ninefolders.hd3",
            "com.trello",
            "com.textra",
        )

        val matching = items.filter {
            packages.contains(it.user.packageName)
        }
        itemSet.addAll(matching)

        val finalList = itemSet.toMutableList()
        // Sorting the suggestions afterwards means their final order comes from
        // [PackageInfoBase.SPAN_3] (by label), not from the order in which they were inserted.
        finalList.sortWith(PackageInfoBase.SPAN_3)

        return finalList
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AppSelectionController) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        // Two controllers are equal when the base class considers them equal and they edit the
        // same source. [hashCode] combines the same two parts.
        return source == other.source
    }

    fun setItemSelected(itemInfo: PackageInfoBase, selected: Boolean, loadState: ResultDetails) {
        val items = adapterItems
        for (i in items.indices) {
            val c = items[i]
            if (c is PackageListItem) {
                if (c.iconUri == itemInfo) {
                    val row = c as DragHandleTutorialItem
                    if (row.config == loadState) {
                        // A row of view type 11 always ends up checked. Any other row flips its
                        // current state. In both cases the row keeps its own state, whatever the
                        // value of [selected] is.
                        row.checked = !row.checked || row.viewType == 11

                        // The payload 1 asks for a partial rebind of that single row, not a full
                        // rebind.
                        host().itemStore.notifier.notifyItemRangeChanged(i, 1, 1)
                    }
                }
            }
        }

        // The cached list no longer matches the selection, so it must be rebuilt before it is used
        // again.
        cachedItems = null

        if (selected) {
            // In single selection, a new pick replaces the old one and does not add to it.
            if (singleSelection) {
                selectedPackages.clear()
            }
            // An item that is already selected is not added a second time, which keeps
            // [selectedPackages] free of duplicates. The summary refreshes only when the list
            // actually changes.
            if (!selectedPackages.contains(itemInfo)) {
                selectedPackages.add(itemInfo)
                refreshSummary()
            }
        } else if (selectedPackages.remove(itemInfo)) {
            refreshSummary()
        }
    }

    final override fun hashCode(): Int {
        val i = super.hashCode() * 31
        return source.hashCode() + i
    }

    override fun onItemsChanged(
        container: ContainerType,
        items: List<PackageInfoBase>,
        previousItems: List<PackageInfoBase>,
        added: Collection<PackageInfoBase>,
        removed: Collection<PackageInfoBase>,
        silent: Boolean,
    ) {
        if (container == source) {
            // Silent updates and updates arriving during unsaved local edits are ignored. This
            // matches the same guard in [applyChanges].
            if (isDirty || silent) {
                return
            }
            // For a single-item container, only the first added item is kept, so that it holds at
            // most one entry. If nothing was added, the selection ends up empty.
            if (container is SingleItemContainer) {
                selectedPackages.clear()
                if (!added.isEmpty()) {
                    selectedPackages.add(added.first())
                }
            } else {
                if (!added.isEmpty()) {
                    selectedPackages.addAll(added)
                }
                if (!removed.isEmpty()) {
                    selectedPackages.removeAll(removed)
                }
            }
            refreshSummary()
        } else {
            super.onItemsChanged(container, items, previousItems, added, removed, silent)
        }
    }

    override fun onResult(itemInfo: PackageInfoBase, selected: Boolean, loadState: ResultDetails) {
        // An event that belongs to another [ResultDetails] is ignored, so rows that share an item but
        // not a config do not affect this selection.
        if (loadState != this.loadState) return
        if (itemInfo is IconPackInfo) {
            if (selected && AppItemChecks.isRestricted(itemInfo)) {
                // Restricted apps can never be selected when [displayMode] is 1. Selecting one in
                // that mode fails here.
                require(displayMode != 1)
                // In [displayMode] 2, selecting a restricted app requires a subscription. Without
                // one, the purchase prompt is shown and nothing is selected.
                if (displayMode == 2 && !settings.hasSubscription()) {
                    showUpgradePrompt(context) {}
                    return
                }
            }

            // Apps with a [loadState] of 0 are selected through an asynchronous task and not
            // directly. Deselecting an app always goes through a task as well.
            if (selected && itemInfo.loadState == 0) {
                scope.launch(block = SelectAppTask(this, itemInfo, loadState))
                return
            }
            if (!selected) {
                scope.launch(block = DeselectAppTask(this, itemInfo, loadState))
                return
            }
        }

        // This direct path is used for items that are not apps, and for apps that are being
        // selected with a nonzero [loadState].
        setItemSelected(itemInfo, selected, loadState)
    }

    final override fun reloadSelection() {
        // [isDirty] is set before saving so that the change callbacks triggered by the save are
        // ignored and do not change the selection again.
        isDirty = true
        invalidate()
        super.reloadSelection()
    }

    final override val icon: Drawable get() = doneIcon

    open fun buildResult(selectedItems: List<PackageInfoBase>): Pair<List<PackageInfoBase>, TextDrawableItem>? = null

    open fun extraItems(): List<Any> = emptyExtras

    override fun onFabClick(fab: FloatingActionButton) {
        confirmSelection()
    }

    /** A restricted app (AppItemChecks.isRestricted) is never offered while [displayMode] is 1: onResult refuses it then. */
    open fun isSelectable(itemInfo: PackageInfoBase): Boolean =
        displayMode != 1 || itemInfo !is IconPackInfo || !AppItemChecks.isRestricted(itemInfo)

    open fun onItemChecked(builder: ItemListBuilder) {}

    /** Rows shown after the list (none by default; AppShortcutItem adds its header). */
    open fun getTrailingItems(): List<TextItem> = emptyList()

    open fun isEditable(): Boolean = editable

    open fun onSelectionChanged(items: ArrayList<Any>) {}

    open fun onItemClicked(builder: ItemListBuilder) {}

    /** A menu row SelectionMenuAction doesn't run itself (0 create folder, 2 more shortcuts): the screen that offers it handles it. */
    open fun onMenuAction(kind: Int) {}

    // The scope the selection list loads in (LauncherSuspendLambda kind 13 launches SelectionLoad there): the screen's scope.
    fun getScope(): kotlinx.coroutines.CoroutineScope = scope

    // The feed store a section over one of its counted feeds belongs to (BrowserCategoryProvider: FeedStore's unread/starred
    // FeedCounter, types 10/11); null for other sections.
    @JvmField val owner: Any? = ((source as Any?) as? FeedCounter)?.store

    /** The screen host (AppShortcutItem reads its current screen and list adapter there). */
    val itemStore: ScreenHost get() = host()

    /** The screen's header was tapped: a selection screen takes it while it is the one shown (AppShortcutItem then opens its app). */
    open fun onSelected(): Boolean = isBound()

    /** Opens items from this screen (AppShortcutItem's header tap) through the host's list callbacks. */
    val actionHandler: ScreenItemOpener get() = ScreenItemOpener(host())

    /** The launcher's item store (the registry's WidgetStateStore): suggestions read its apps. */
    val iconModel: launcher.WidgetStateStore get() = ServiceLocator.koin().get()

    /** The rows this screen shows (AppShortcutItem syncs its link row there). */
    val rootScreen: List<Any?> get() = adapterItems

    /** A row's state changed: the list is rebuilt so its section follows. */
    fun notifyListener() {
        refresh()
    }

    companion object {
        /**
         * AppShortcutItem's form of addItem: [label] is the row title, a suggestion row ([canSelectAsSuggestion]) goes in group 2
         * (the selection's group 1), [firstResult] locks the row, [payload] is its detail (the controller's when null), [shouldSelect]
         * checks it; a [section] that is no ContainerType keeps the item's own container, else the controller's source.
         */
        @JvmStatic
        fun updateSelection(
            context: AppSelectionController, collector: ItemListBuilder, item: PackageInfoBase, label: CharSequence?,
            canSelectAsSuggestion: Boolean, section: Any?, firstResult: Boolean, payload: ItemConfig?, shouldSelect: Boolean,
        ) = with(context) {
            collector.addItem(
                item, label?.toString(), if (canSelectAsSuggestion) 2 else 1,
                (section as? ContainerType) ?: (item.container as? ContainerType) ?: source,
                firstResult, payload ?: context.loadState, shouldSelect,
            )
        }

        // WidgetSectionBase's Java form of addItem: mask bit 2 leaves the title out; a section that is no ContainerType keeps the item's own.
        @JvmStatic
        fun addEntry(
            controller: AppSelectionController, builder: ItemListBuilder, item: PackageInfoBase, title: String?, group: Int,
            section: Any?, locked: Boolean, loadState: ItemConfig, checked: Boolean, mask: Int,
        ) = with(controller) {
            builder.addItem(item, if ((mask and 2) != 0) null else title, group, (section as? ContainerType) ?: (item.container as ContainerType), locked, loadState, checked)
        }
    }

    /** SectionListBuilder's form of addItem: [subtitle1] is the row title, [spanSize] its group, [checked] shows the drag handle; a [section] that is no ContainerType keeps the item's own container, else the source. */
    fun addItem(items: ItemListBuilder, item: PackageInfoBase, subtitle1: String? = null, spanSize: Int, section: Any? = null, checked: Boolean = false) {
        items.addItem(item, subtitle1, spanSize, (section as? ContainerType) ?: (item.container as? ContainerType) ?: source, checked)
    }

    /** An editable selection lists every item of the model and the hidden apps; else the model's sorted apps alone (SectionListBuilder). */
    val isEnabled: Boolean get() = isEditable()

    /** The apps' usage buckets (SectionListBuilder marks rarely and often used rows by them). */
    val highUsageStats: HighUsageStats get() = HighUsageStats(ServiceLocator.koin().get())

    /** The feed store: its favourites' hidden shortcuts and its hidden apps are listed (SectionListBuilder). */
    val feedStore: FeedStore get() = ServiceLocator.koin().get()

    /** The hidden apps are listed in their section once the hide-apps row is picked (SelectionMenuAction 4), as IconsOverviewPage does. */
    var blacklistVisible: Boolean = false

    /** The section the other apps' hidden shortcuts are listed in (SectionListBuilder). */
    val filter = OtherAppsFilter(context)
}
