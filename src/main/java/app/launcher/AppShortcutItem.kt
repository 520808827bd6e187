/*
 * Represents one package entry as a widget section. The constructor builds three optional extras:
 * a Sesame config entry, a single header text item, and a link entry that stands for the sibling
 * entries. It also seeds isExpanded from the entry's flags. Later, onResult mirrors the link
 * entry's checked state into isExpanded, and onItemChecked uses that flag to place the link entry
 * in the current-selection or the suggestions section. invalidate launches a coroutine when
 * isExpanded no longer matches the flag-derived state.
 */
package app.launcher

import android.content.Intent
import dralalio.launcher.R
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import launcher.PackageInfoBase
import ninja.sesame.lib.bridge.v1.SesameFrontend

public class AppShortcutItem(
    public val info: PackageInfoBase,
    sectionHost: ContainerType,
    consentBuilder: ConsentPageBuilder,
    public val siblings: List<PackageInfoBase>,
    sessionConfig: SessionConfig,
    wallpaperStore: WallpaperStore,
    suspendingAction: SuspendingAction,
    iconDependencies: ItemDependencies,
    private val launchScope: CoroutineScope,
    @JvmField val sortOrder: SortKey,
    actionConstants: ActionConstants,
) : WidgetSectionBase(sectionHost, consentBuilder, 1, false, sessionConfig, wallpaperStore, suspendingAction, 0) {

    /**
     * Computed once in init: true for a suppressed DialogHandle, otherwise the lock setting at
     * construction time. A later change to the lock is not seen. When true, onResult passes
     * checked results to the base class.
     */
    private val isDisabled: Boolean
    /**
     * Null unless Sesame is enabled and the entry's user matches the item holder's user;
     * onSelectionChanged adds it only when present.
     */
    private val sesameItem: HideAppsPreference?
    private val trailingItems: List<TextItem>
    /**
     * Null unless siblings is non-empty and info is an IconPackInfo; onItemChecked returns early
     * when it is null.
     */
    private val linkItem: ShortcutEntry?

    @JvmField var isExpanded: Boolean

    init {
        val label = info.label
        val headerText = context.getString(R.string.pop_up_edit, label)
        isDisabled =
            if (info is DialogHandle && LabelUtils.isSuppressed(info)) true
            else AppSettings.isLocked()

        var sesameIntent: Intent? = null
        if (actionConstants.isSesameEnabled) {
            // This cast throws ClassCastException if the item holder is some other type.
            val itemHolderImpl = actionConstants.itemHolder as ItemHolderImpl
            val user = info.user
            // The Sesame config entry is offered only when the item belongs to the item holder's
            // own user.
            if (user.user == itemHolderImpl.user) {
                sesameIntent = SesameFrontend.createAppConfigIntent(user.packageName)
            }
        }
        sesameItem = if (sesameIntent != null) {
            itemFactory.create(
                textId = R.string.app_options_edit_sesame_shortcuts,
                iconId = R.drawable.ic_sesame_24dp,
                itemAction = SesameLaunchAction(this, sesameIntent),
                section = advancedSection,
                0,
                true,
            )
        } else null

        trailingItems = Collections.singletonList(
            TextItem(section = context, openWith = headerText)
        )

        linkItem = if (siblings.isNotEmpty() && info is IconPackInfo) {
            val title = context.getString(R.string.specific_app_shortcuts, label)
            val user = info.user
            val packageName = info.itemSource.packageName
            val drawable = DrawableLoader.load(iconDependencies.resources, R.drawable.ic_link_diagonal)
            ShortcutEntry(
                0,
                title,
                R.drawable.ic_link_diagonal,
                drawable,
                user,
                packageName,
                null,
                23,
                false,
                false,
                iconDependencies.homeScreenHandle,
                iconDependencies.itemNameProvider,
            )
        } else null

        // Expanded unless flag 0x1000 is set; items that are not app shortcuts start collapsed
        isExpanded = if (info is IconPackInfo) (info.itemFlags and 0x1000) == 0 else false
    }

    public override fun onSelected(): Boolean {
        if (super.onSelected()) {
            actionHandler.perform(info, itemStore.currentScreen)
            return true
        }
        return false
    }

    /**
     * A result for the link entry updates only the first DragHandleTutorialItem linked to it, then
     * copies checked into isExpanded. Other results go to the base class when unchecking, when
     * disabled, or when the state matches the current one. A checked result with a new state on an
     * enabled item calls GlobalConfig.handle instead.
     */
    public override fun onResult(item: PackageInfoBase, checked: Boolean, expandedState: ResultDetails) {
        if (item == linkItem) {
            val rootScreen = rootScreen
            for (index in rootScreen.indices) {
                val entry = rootScreen[index]
                if (entry is DragHandleTutorialItem && entry.linkedItem == linkItem) {
                    entry.checked = checked
                    itemStore.itemStore.adapter.notifyItemChanged(index, 1, 1)
                    break
                }
            }
            isExpanded = checked
            notifyListener()
        } else if (!checked || isDisabled || expandedState == this.expandedState) {
            super.onResult(item, checked, expandedState)
        } else {
            GlobalConfig.handle()
        }
    }

    public override fun onItemChecked(collector: ItemListBuilder) {
        val link = linkItem ?: return
        // With siblings A, B, C and D, the label becomes "A, B, C, ..." because joinToString stops
        // after three and appends its default truncation marker.
        val joinLabels = siblings.joinToString(
            limit = 3,
            transform = { IconLabelFormatter.INSTANCE.invoke(it) as CharSequence }
        )
        val expanded = isExpanded
        AppSelectionController.updateSelection(
            context = this,
            collector = collector,
            item = link,
            label = joinLabels,
            canSelectAsSuggestion = true,
            section = if (expanded) currentSelectionSection else suggestionsSection,
            firstResult = false,
            payload = null,
            shouldSelect = expanded
        )
    }

    /**
     * For an IconPackInfo, candidates are kept if they share any mask bit with this entry or have
     * the same package. For example, masks 0b0110 and 0b0100 share a bit, so that candidate is
     * kept. Otherwise, same-package candidates are kept, and each IconPackInfo among them is
     * preceded by its expanded items.
     */
    public override suspend fun collectSuggestions(list: ArrayList<PackageInfoBase>): List<PackageInfoBase> {
        val current = info
        val packageName = current.user.packageName
        val flatMap = ArrayList<PackageInfoBase>()
        if (current is IconPackInfo) {
            for (candidate in list) {
                if (candidate is IconPackInfo &&
                    ((candidate.mask and current.mask) != 0L || candidate.user.packageName == packageName)
                ) {
                    flatMap.add(candidate)
                }
            }
        } else {
            val list3 = ArrayList<PackageInfoBase>()
            for (candidate in list) {
                val candidatePackage = candidate.user.packageName
                if (candidatePackage == packageName) {
                    list3.add(candidate)
                }
            }
            for (sameApp in list3) {
                if (sameApp is IconPackInfo) {
                    flatMap.addAll(DrawableTinter.expandItems(loadState, sameApp, true))
                }
                flatMap.add(sameApp)
            }
        }
        // Sorting happens before truncation. Of 20 candidates, only the 12 that sort last remain,
        // and fewer than 12 are all kept. The BaseCodec items are appended after them.
        val recent = flatMap.sortedWith(PackageInfoBase.SPAN_3).takeLast(12)
        val result = BaseCodec.getItemType(model = iconModel, maxAge = 259200000L, limit = 5)
        return recent + result.items
    }

    /**
     * An entry is never selectable for itself, and neither is a suppressed DialogHandle. For an
     * IconPackInfo owner, a same-user DialogHandle whose alternateName is null or equals the
     * owner's package is also excluded.
     */
    public override fun isSelectable(item: PackageInfoBase): Boolean {
        val info = info
        if (item == info) {
            return false
        }
        if (item is DialogHandle) {
            if (LabelUtils.isSuppressed(item)) {
                return false
            }
            if (info.user == item.user && info is IconPackInfo) {
                val alternateName = item.alternateName
                if (alternateName == null || alternateName == info.itemSource.packageName) {
                    return false
                }
            }
        }
        return super.isSelectable(item)
    }

    public override fun getTrailingItems(): List<TextItem> = trailingItems

    public override fun onSelectionChanged(list: ArrayList<Any>) {
        super.onSelectionChanged(list)
        if (sesameItem != null) {
            // Inserted at index 0 after the base class fills the list, so the Sesame entry comes
            // first.
            list.add(0, sesameItem)
        }
    }

    public override fun invalidate() {
        val current = info
        // The coroutine is launched only when isExpanded differs from the flag-derived value.
        // launch returns without waiting for it, so super.invalidate runs right away in every
        // case.
        if (current is IconPackInfo && ((current.itemFlags and 0x1000) == 0) != isExpanded) {
            launchScope.launch(block = RatePromptCoroutine(this))
        }
        super.invalidate()
    }

    public companion object
}
