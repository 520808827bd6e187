/*
 * Builds the row model for an app-selection list. Items come from the controller or a feed store,
 * pass through the controller's selectability check, and are emitted in a fixed order: spacer,
 * headers, hiddenItems rows, suggestions, build-result rows, every visible item, shortcuts, other
 * apps, settings, and then trailing footers. The builder keeps no state beyond its constructor
 * inputs; build reads controller flags and appends each row through presenter.addItem, so the
 * order of calls sets the order of sections.
 */
package app.launcher

import dralalio.launcher.R
import launcher.PackageInfoBase

class SectionListBuilder(
    private val presenter: AppSelectionController,
    private val itemSource: FeedStore,
    private val shownItems: List<PackageInfoBase>,
    private val hiddenItems: ArrayList<PackageInfoBase>,
    private val headerItems: ArrayList<Any>
) {

    suspend fun build(): HourlyBounds<ItemListBuilder, Int> {
        val presenter = this.presenter
        val itemSource = this.itemSource

        // The item source depends on isEnabled: feed store items when it is true, otherwise the
        // navigator's sorted apps.
        val allItems = if (presenter.isEnabled) {
            itemSource.items
        } else {
            presenter.navigator.sortedApps
        }

        val orderedItems = allItems.filterTo(ArrayList()) { presenter.isSelectable(it) }
        // This is the same list as orderedItems, not a copy; the selectability filter has already
        // been applied.
        val visibleItemList = orderedItems
        val usageItems = presenter.collectSuggestions(visibleItemList).orEmpty()
        // A set removes duplicates, so an item that is both a suggestion and in shownItems appears
        // only once.
        val actualVisibleItems = usageItems.toMutableSet()

        // Merge the shown items into the suggestion set
        shownItems.toCollection(actualVisibleItems)

        // shownItems were merged in without filtering, so the selectability check is applied again
        // to the combined set.
        val selectableVisible = actualVisibleItems.filterTo(ArrayList()) { presenter.isSelectable(it) }

        // Items in hiddenItems are removed here because the hiddenItems loop adds them; without
        // this they would appear twice.
        val selectableFiltered = selectableVisible.filterTo(ArrayList()) { !hiddenItems.contains(it) }

        // Capacity hint only: 10 visible and 3 filtered items reserve 15 slots, while headers,
        // sections and footers may add more.
        val model = ItemListBuilder(visibleItemList.size + selectableFiltered.size + 2)
        val profile = presenter.deviceProfile
        // A column count is added to a pixel dimension, and the sum becomes the spacer's height.
        val drawableSize = profile.columnCount + DimenUtils.getDimensionPixels(profile.context, R.dimen.toolbar_padding_size)
        model.add(FixedHeightItem(drawableSize))

        headerItems.forEach { header -> model.add(header) }

        presenter.onItemClicked(model)

        val context = presenter.context

        val highUsageStats = presenter.highUsageStats
        for (item in hiddenItems) {
            // The rarely_used subtitle appears only in single selection with a bucket of 1 or
            // less; a null bucket maps to Int.MAX_VALUE, so it gets no subtitle.
            presenter.addItem(
                items = model,
                item = item,
                subtitle1 = if (presenter.singleSelection && (highUsageStats.bucketFor(item) ?: Int.MAX_VALUE) <= 1) context.getString(R.string.rarely_used) else null,
                spanSize = 1,
                section = presenter.currentSelectionSection,
                checked = presenter.reorderable
            )
        }

        // The toggle appears only when reordering is on and at least two hidden items exist; a
        // null cachedItems picks sort-by-usage, otherwise restore-order.
        val selectModeCancelHidden = presenter.reorderable && hiddenItems.size > 1
        if (selectModeCancelHidden) {
            if (presenter.cachedItems == null) {
                model.add(presenter.sortByUsageItem)
            } else {
                model.add(presenter.restoreOrderItem)
            }
        }

        presenter.onItemChecked(model)

        for (rarely in selectableFiltered) {
            // The often_used subtitle needs a bucket of at least 4; a null bucket maps to
            // Int.MIN_VALUE and never qualifies.
            presenter.addItem(
                items = model,
                item = rarely,
                subtitle1 = if (presenter.singleSelection && (highUsageStats.bucketFor(rarely) ?: Int.MIN_VALUE) >= 4) context.getString(R.string.often_used) else null,
                spanSize = 1,
                section = presenter.suggestionsSection
            )
        }

        val buildResult = presenter.buildResult(visibleItemList)
        if (buildResult != null) {
            val buildResultItems = buildResult.first
            val removalList = ArrayList<PackageInfoBase>()
            // Keeps only selectable results that are not already in the suggestion or hidden rows,
            // so none of them repeats.
            for (candidate in buildResultItems) {
                if (presenter.isSelectable(candidate)) {
                    if (!selectableFiltered.contains(candidate)) {
                        if (!hiddenItems.contains(candidate)) {
                            removalList.add(candidate)
                        }
                    }
                }
            }
            for (pkgInfoBase in removalList) {
                presenter.addItem(items = model, item = pkgInfoBase, spanSize = 4, section = buildResult.second)
            }
        }

        // DialogHandle items are skipped when LabelUtils.isHidden is true; all other items are
        // added unconditionally.
        for (info2 in visibleItemList) {
            if (info2 is DialogHandle) {
                if (!LabelUtils.isHidden(info2)) {
                    presenter.addItem(items = model, item = info2, spanSize = 0)
                }
            } else {
                presenter.addItem(items = model, item = info2, spanSize = 0)
            }
        }

        val trailingFooters = ArrayList<Any>()

        if (presenter.sortable) {
            val flattenedShortcuts = ArrayList<PackageInfoBase>()
            for (sortItem in CollectionUtils.takeSpanRows(selectableVisible, PackageInfoBase.SPAN_3)) {
                when (sortItem) {
                    is IconPackInfo -> {
                        // Each IconPackInfo contributes at most three children.
                        val three = DrawableTinter.collectChildren(presenter.loadState, sortItem, true, 2).take(3)
                        flattenedShortcuts.addAll(three)
                    }
                    is DialogHandle -> {
                        if (!LabelUtils.isHidden(sortItem)) {
                            flattenedShortcuts.add(sortItem)
                        }
                    }
                }
            }
            // toSet drops duplicates but keeps first-seen order; take(8) then caps the list, so 12
            // distinct selectable shortcuts become 8.
            val toTakeSet = flattenedShortcuts.toSet()
            val toTakeSelectable = toTakeSet.filterTo(ArrayList()) { presenter.isSelectable(it) }
            val take = toTakeSelectable.take(8)

            // The select-more row appears only when shortcuts were added, while the add-shortcut
            // footer is queued whenever sorting is on.
            if (take.isNotEmpty()) {
                for (item in take) {
                    presenter.addItem(items = model, item = item, spanSize = 2, section = presenter.shortcutsSection)
                }
                model.add(presenter.selectMoreShortcutsItem)
            }
            trailingFooters.add(presenter.addShortcutItem)
        }

        // --- Other apps ---
        val mode = presenter.displayMode
        val homeScreenItems = presenter.feedStore
        // The other-apps section is skipped entirely when displayMode is 1.
        if (mode != 1) {
            // Starred entries are added first, and visible entries that repeat them are dropped.
            val otherApps = LinkedHashSet<PackageInfoBase>()
            val starredFeedItems = homeScreenItems.starred.items
            for (starred in starredFeedItems) {
                if (starred is DialogHandle) {
                    if (LabelUtils.isHidden(starred)) {
                        if (presenter.isSelectable(starred)) {
                            otherApps.add(starred)
                        }
                    }
                }
            }
            for (visible in visibleItemList) {
                if (visible is DialogHandle) {
                    if (LabelUtils.isHidden(visible)) {
                        if (presenter.isSelectable(visible)) {
                            otherApps.add(visible)
                        }
                    }
                }
            }
            val header2 = presenter.filter.header
            for (otherApp in otherApps) {
                presenter.addItem(items = model, item = otherApp, spanSize = 2, section = header2)
            }
            trailingFooters.add(presenter.createFolderItem)
        }

        // --- Settings ---
        val settingsItems = homeScreenItems.settingsFeed.getItems()
        // Settings need a non-empty feed and isEnabled; rows appear only when blacklistVisible is
        // true, otherwise a hide-apps footer is queued.
        if (settingsItems.isNotEmpty() && presenter.isEnabled) {
            if (presenter.blacklistVisible) {
                for (setting in settingsItems) {
                    if (presenter.isSelectable(setting)) {
                        presenter.addItem(items = model, item = setting, spanSize = 0, section = presenter.blacklistSection)
                    }
                }
            } else {
                trailingFooters.add(presenter.hideAppsItem)
            }
        }

        // The controller gets the footer list before it is appended, so any change it makes to
        // that list shows in the model.
        presenter.onSelectionChanged(trailingFooters)

        // Add trailing footers
        trailingFooters.forEach { footer -> model.add(footer) }

        // The second value is the count of visible items, not the total number of rows in the
        // model.
        return HourlyBounds(model, visibleItemList.size)
    }
}
