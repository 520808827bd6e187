/*
 * Builds the recent-items list for search suggestions. Recent apps and shortcuts come from
 * SesameFrontend, but only while the shortcut options are enabled, and they join items from a
 * three-day window of the search repository. The item sources are deduplicated so each item stays
 * only in the earliest source that holds it, then trimmed to six items in all. The result is a
 * list with the owner's inset first, followed by SearchSuggestionItem entries, each source with
 * its own priority.
 */
package app.launcher

import android.content.ComponentName
import launcher.PackageInfoBase
import launcher.WidgetStateStore
import ninja.sesame.lib.bridge.v1.SesameFrontend

class RecentAppsLoader(private val owner: SearchEnvironment) {

    suspend fun load(): List<Any> {
        // Items in the settings feed are kept out of the usage-stats source built below.
        val ignoredItems = (owner.feedStore as FeedStore).settingsFeed.items
        val shortcutOptions = owner.dispatchers as ShortcutOptions

        val frameworkRecentItems = if (shortcutOptions.isEnabled) {
            val recentApps = SesameFrontend.getRecentApps(4)
            val userId = (shortcutOptions.settingsStore as ItemHolderImpl).userSerial
            // Each flattened component name is parsed and looked up for this user's serial;
            // entries with no name, an unparsable name or no matching app id are dropped by
            // mapNotNull.
            recentApps.mapNotNull { recentItem ->
                recentItem.componentName?.let(ComponentName::unflattenFromString)
                    ?.let { component ->
                        shortcutOptions.database.appDao()
                            .findAppId(component.packageName, component.className, userId)
                    }
            }
        } else {
            emptyList()
        }

        val frameworkRecentShortcuts = if (shortcutOptions.isEnabled) {
            // These shortcuts are not among the deduplicated sources, so they skip both
            // deduplication and the six-item cap.
            SesameFrontend.getRecentAppShortcuts(null, true, 3)
        } else {
            emptyList()
        }

        val primaryItems = ArrayList<PackageInfoBase>()
        val secondaryItems = ArrayList<PackageInfoBase>()

        // 259200000 ms = three days
        val browserRecentItems = ArrayList<PackageInfoBase>(
            BaseCodec.getItemType(owner.searchRepository as WidgetStateStore, 259200000L, limit = 5).items
        )

        val usageStatsRecentItems = ArrayList<PackageInfoBase>()
        // Each app id is resolved to an item; ids with no item and items in the ignored list are
        // skipped.
        for (component in frameworkRecentItems) {
            (owner.searchRepository as WidgetStateStore).getPage(component, true)?.let {
                if (it !in ignoredItems) usageStatsRecentItems.add(it)
            }
        }

        val itemSources = listOf(
            primaryItems,
            secondaryItems,
            browserRecentItems,
            usageStatsRecentItems
        )

        val deduplicatedItems = LinkedHashSet<PackageInfoBase>()
        // Earlier sources win, since each source first loses anything already taken and then adds
        // what remains. An item in both the browser and the usage-stats lists stays only in the
        // browser list, and matching relies on PackageInfoBase equality.
        for (i in 0..3) {
            val source = itemSources[i]
            source.removeAll(deduplicatedItems)
            deduplicatedItems.addAll(source)
        }

        // Keep at most six items, trimming from the end of these sources in this order
        var sourcesIndex = (primaryItems.size + secondaryItems.size + browserRecentItems.size + usageStatsRecentItems.size) - 6
        // Example: five browser items and three usage-stats items give an excess of two, so the
        // last two browser items are removed and usage-stats is untouched; primaryItems is never
        // trimmed.
        if (sourcesIndex > 0) {
            val frequentItems = listOf(browserRecentItems, usageStatsRecentItems, secondaryItems)

            for (source in frequentItems) {
                if (sourcesIndex == 0) break
                // No more is removed than the source holds, and any excess left over passes to the
                // next source.
                val removeAmount = Math.min(sourcesIndex, source.size)
                var k = 0
                while (k < removeAmount) {
                    source.removeLast()
                    k++
                }
                sourcesIndex -= removeAmount
            }
        }

        return buildList<Any> {
            add(owner.inset)
            // The inset is always the first element, and headerSize marks where suggestions begin.
            val headerSize = size

            owner.context.let { context ->
                for (feedItem in primaryItems) {
                    add(SearchSuggestionItem(context, feedItem, 5))
                }
                for (feedItem in secondaryItems) {
                    add(SearchSuggestionItem(context, feedItem, 6))
                }
                for (feedItem in browserRecentItems) {
                    add(SearchSuggestionItem(context, feedItem, 4))
                }
                for (feedItem in usageStatsRecentItems) {
                    add(SearchSuggestionItem(context, feedItem, 1))
                }
                // Only a shortcut added while nothing follows the header gets priority 2, so at
                // most the first added shortcut does; shortcuts for which getShortcutItem returns
                // null are skipped.
                for (feedItem in frameworkRecentShortcuts) {
                    // Higher priority only while nothing but the header has been added
                    val priority = if (size == headerSize) 2 else 1
                    (owner.dispatchers as ShortcutOptions).getShortcutItem(feedItem)?.let {
                        add(SearchSuggestionItem(context, it, priority))
                    }
                }
            }
        }
    }
}
