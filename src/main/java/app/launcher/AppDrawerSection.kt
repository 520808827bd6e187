package app.launcher

import android.graphics.drawable.Drawable
import dralalio.launcher.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.withContext

class AppDrawerSection(activityContext: Any?, context: SectionHost, appList: LoadCallbacks, val settingsProvider: DeviceProfile, val stringResolver: ItemResolver) : BasePreferenceItem(context, LauncherMode.ALL, intArrayOf(9, 3), ActivityContext = activityContext), PackChangeListener {

    /**
     * Read once at construction; a later change to KEY_TOOLBAR does not update this or searchIcon.
     */
    @JvmField
    var toolbarHidden: Boolean = preferences.getBoolean("KEY_TOOLBAR", false)

    /**
     * No search icon is built when the toolbar is hidden, so getIcon returns null then.
     */
    @JvmField
    var searchIcon: Drawable? = if (!toolbarHidden) TintedDrawable(this.context, R.drawable.ic_search_24dp) else null

    @JvmField var tintBackground: Boolean = preferences.getBoolean("dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", true)

    override fun getTintBackground(): Boolean {
        return this.tintBackground
    }

    override val icon: Drawable?
        get() = searchIcon

    override fun isSearchEnabled(): Boolean {
        return this.searchEnabled
    }

    private val searchEnabled = true

    override val isDividerVisible: Boolean = false

    private val starItem = TextDrawableItem(
            DrawableLoader.getDrawable(this.context, R.drawable.ic_star_small),
            "", 0L,
            DrawableLoader.getDrawable(this.context, R.drawable.ic_star), 0, 20
    )

    private val launcherItem = TextDrawableItem(
            DrawableLoader.getDrawable(this.context, R.drawable.ic_circle_small_24dp),
            this.context.getString(R.string.niagara_launcher), 0L,
            DrawableLoader.getDrawable(this.context, R.drawable.ic_settings_small_24dp), 0, 20
    )

    init {
        // Ids are reset before refresh (the list build) so items built afterwards start from a fresh sequence.
        IdGenerator.reset()
        refresh()
        // Registered last, after items are initialized, so a change callback never sees a
        // half-built section.
        settingsProvider.listeners.add(this)
    }

    public override suspend fun buildItems(): ItemsResult {
        // Favorites are loaded off the calling context; the result's size presizes the builder.
        val favorites = withContext(AppDispatchers.io) { settingsProvider.loadItems() }
        val builder = ItemListBuilder(favorites.size)
        val entries = builder.entries
        // The star entry goes straight into entries, not through the builder, so it is absent from
        // builder.items.
        entries.add(TextDrawableItem(starItem, -1))
        // The rows start below the toolbar: a spacer as tall as it and its padding (as SearchBar's header).
        builder.add(FixedHeightItem(settingsProvider.columnCount + DimenUtils.dimenPixels(context, R.dimen.toolbar_padding_size)))
        // Assumes the parent section (ActivityContext) is a DrawerHost; any other host throws ClassCastException here.
        builder.add(HeaderItem((ActivityContext as DrawerHost).header))
        for (favorite in favorites) {
            val item = ListItem(0, favorite)
            builder.add(itemMapper.map(item))
        }

        // Launcher settings entries, grouped under the launcher header
        if (settingsProvider.includesSettingsItem()) {
            // Only this first launcher entry is conditional; the two below are always appended.
            builder.add(ListItem(0, stringResolver.resolve(20), section = launcherItem))
        }
        builder.add(ListItem(0, stringResolver.resolve(24), section = launcherItem))
        builder.add(ListItem(0, stringResolver.resolve(21), section = launcherItem))

        // The new entries are stored even when inactive; liveItems is only pushed while the state
        // is active.
        val state = itemState()
        state.items = entries
        if (state.isActive) {
            state.liveItems.value = entries
        }

        return ItemsResult(builder.items, entries)
    }

    public override fun onFabClick(fab: FloatingActionButton) {
        contextWrapperFactory().onTimeTick()
    }

    /**
     * Returning true reports the scroll as handled.
     */
    public override fun onFabScroll(fab: FloatingActionButton, dy: Float): Boolean {
        contextWrapperFactory().onTimeTick()
        return true
    }

    // told when the section's look changed (the "toolbar" secret command): rebuilds its list
    @JvmField
    val changeListener = androidx.lifecycle.Observer<AppDrawerSection> { section -> section.refresh() }

    // Closes the drawer (ScreenHost, after the home screen showed its most-used tutorial): while the drawer is the
    // screen shown, the host goes back to its root screen.
    fun collapse() {
        if (isBound()) host().applyCurrentScreen()
    }

    // DeviceProfile changed (PackChangeListener): the favorites it lists are rebuilt.
    override fun notifyChanged() {
        refresh()
    }

    // A favorite's row sits under the drawer's star entry, as the settings rows sit under the launcher entry.
    private inner class FavoriteMapper {
        fun map(item: ListItem): ListItem = ListItem(item.type, item.value, section = starItem)
    }

    private val itemMapper: FavoriteMapper get() = FavoriteMapper()

    // The drawer's FAB is its search button (the search icon): a tap or an upward fling asks the activity, through the
    // app repository's request flow, to show the toolbar's search field with the keyboard (as SearchBar's FAB does).
    class SearchOpener(private val repository: AppRepositoryImpl) {
        fun onTimeTick() {
            repository.requestFlow.tryEmit(ToolbarEvent.SHOW_KEYBOARD_FOR_TOOLBAR_EDIT_TEXT)
        }
    }

    private fun contextWrapperFactory(): SearchOpener = SearchOpener(repository as AppRepositoryImpl)

    // The drawer's built rows and where they go while it is shown.
    private val drawerState by lazy { DrawerItemState(this) }

    private fun itemState(): DrawerItemState = drawerState
}
