package launcher

import app.launcher.ActivityOptionsFactory
import app.launcher.AnalyticsSettings
import app.launcher.ContainerType
import app.launcher.Section
import app.launcher.SectionContainer
import app.launcher.IconLoader2
import app.launcher.IconPackSource
import app.launcher.ItemHolder
import app.launcher.ItemId
import app.launcher.ItemInfo
import app.launcher.LoadCallbacks
import app.launcher.ItemParams
import app.launcher.PackageKey
import app.launcher.ShortcutRequest
import app.launcher.ViewOptions
import app.launcher.get
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import dralalio.launcher.savesystem.Database
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class PackageInfoBase(
    val user: PackageKey,
    val itemKey: ItemId,
    var label: String,
    val iconUri: String,
    val position: Int,
    /** The item's section or container: callers pass a Section (Section.DEFAULT, a CharacterKey) or a ContainerType. */
    val container: Any,
    val index: Int,
    itemParams: ItemParams
) {

    val context: Context = itemParams.context
    val iconCache: IconCacheStore = itemParams.iconCache
    val uniqueId: Int

    val database: Database = itemParams.database
    val iconLoader: IconLoader2 = itemParams.iconLoader
    val settings: ItemHolder = itemParams.settings
    val callbacks: LoadCallbacks = itemParams.callbacks

    var timestamp: Long = 0
    var cachedIcon: Drawable? = null
    val iconPackSource: IconPackSource = itemParams.iconPackSource

    open val isPinnable: Boolean
        get() = this is IconPackKey

    constructor(
        user: PackageKey,
        itemKey: ItemId,
        label: String,
        iconUri: String,
        position: Int,
        container: Any,
        itemParams: ItemParams
    ) : this(user, itemKey, label, iconUri, position, container, 0, itemParams)

    /** The scroll-bar section the item is listed under, when it was built with one. */
    var section: Section? = null

    // Items listed under a scroll-bar section (the Java callers pass Section.DEFAULT) belong to no
    // stored container: their container is the section's SectionContainer.
    constructor(
        user: PackageKey,
        itemKey: ItemId,
        label: String,
        iconUri: String,
        position: Int,
        section: Section,
        itemParams: ItemParams
    ) : this(user, itemKey, label, iconUri, position, section, 0, itemParams)

    constructor(
        user: PackageKey,
        itemKey: ItemId,
        label: String,
        iconUri: String,
        position: Int,
        section: Section,
        index: Int,
        itemParams: ItemParams
    ) : this(user, itemKey, label, iconUri, position, SectionContainer(section), index, itemParams) {
        this.section = section
    }

    init {
        // The shared atomic counter gives each instance a distinct id even when items are built on
        // several threads. The id plays no part in equals.
        uniqueId = PackageInfoBase.idCounter.getAndIncrement()
    }

    open val isShortcut: Boolean
        get() = this is IconPackKey

    open val isWidget: Boolean
        get() = false

    open val isPersistable: Boolean
        get() = this is IconPackKey

    open val shortcutId: Long?
        get() = null

    /** Whether the item's label can be renamed in its options (a stored item: an app or a shortcut). */
    open fun canRename(): Boolean = isPersistable

    /** Opens the item's app details screen through [request] from [rect] (the options' APP_INFO). */
    fun launch(request: app.launcher.ShortcutRequest, rect: android.graphics.Rect?, options: Bundle?) =
        request.showDetails(user, rect, options)

    val hasShortcutId: Boolean
        get() = this.shortcutId != null

    open fun checkPinRequest(
        request: ShortcutRequest,
        rect: Rect,
        options: Bundle?
    ) {
        // Fails with IllegalArgumentException before launching when the item is not pinnable.
        require(isPinnable)
        request.launch(user, null, rect, options)
    }

    /** A dialog row's choice (LauncherActionContinuation kinds 6 and 12): opens the item the way a tap on its row does. */
    open fun perform(context: Context, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        bindView(app.launcher.ServiceLocator.koin().get<app.launcher.ScreenHost>().iconTransformer)
        return Unit
    }

    abstract fun createIcon(context: Context): Drawable?

    suspend fun loadIcon(context: Context): Drawable? {
        val cachedIcon = this.cachedIcon
        if (cachedIcon != null) {
            return cachedIcon
        }

        // createIcon runs off the caller's thread. A null result is not stored as a usable cache
        // hit, so the next call tries again.
        val icon = withContext(Dispatchers.IO) {
            createIcon(context)
        }

        this.cachedIcon = icon

        if (isRestored) {
            // A weak reference lets the cache track restored items without keeping them alive.
            iconCache.restoredItems.add(WeakReference(this))
        }

        return icon
    }

    open val isAvailable: Boolean
        get() = true

    abstract fun bindView(
        sender: ItemInfo,
        v: View? = null,
        params: ViewOptions? = null,
        bundle: Bundle? = ActivityOptionsFactory.makeOptions(context, v)
    )

    open val isRestored: Boolean
        get() = false

    open val isLocked: Boolean
        get() = false

    open val isVisible: Boolean
        get() = true

    open val isValid: Boolean
        get() = true

    open suspend fun queryItems(es: AnalyticsSettings): Any? {
        return (es as LockedStateImpl).getChildItems(this, false)
    }

    // A result is expected exactly when the item is valid.
    suspend fun loadItem(e: AnalyticsSettings): ItemRecord? {
        val result = queryItems(e) as ItemRecord?
        val hasResult = result != null
        // A mismatch throws IllegalStateException rather than returning a record that disagrees
        // with isValid.
        check(hasResult == isValid)
        return result
    }

    open val isReadOnly: Boolean
        get() = false

    /**
     * Hash and equality depend only on itemKey, so items with the same key but different labels or
     * positions are equal. This keeps them interchangeable in sets and maps.
     */
    final override fun hashCode(): Int {
        val result = itemKey.pack()
        return result
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PackageInfoBase) return false

        val result = itemKey == other.itemKey
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        // The label is masked so logs never show it.
        builder.append("Ii(l=***, i=")
        builder.append(itemKey)
        builder.append(")")
        return builder.toString()
    }

    // Sub id and type are packed together, so each has to fit its bit range.
    fun validateKey() {
        val key = itemKey
        val subId = key.sub
        val packedSubId = subId ushr 24
        check(subId != 0) { "SubId of $key is 0" }
        check(packedSubId == 0) { "SubId of $key exceeds bit range" }
        val rawType = key.typ
        val shiftedType = rawType ushr 8
        check(shiftedType == 0) { "Type of $key type exceeds bit range" }
        check(this.isPersistable) { "$this is not persistable because isPersistable is false." }
    }

    companion object {
        val sharedCache = newSyncCache()

        val SPAN_3 = Span(3)
        val SPAN_4 = Span(4)
        val SPAN_5 = Span(5)

        // The smart sort's order (WidgetStateStore.getSortedApps with SMART_SORT on): by label, as the drawer's letter
        // sections (an app's CharacterKey) and scroll bar go; an app's position holds its icon's size.
        @JvmField
        val SMART_SORT_ORDER: Comparator<PackageInfoBase> = Span(3)

        private val idCounter = AtomicInteger()
    }

}
