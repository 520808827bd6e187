package app.launcher

import dralalio.launcher.R
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavoritesSuggestionsSection(val widgetRepository: WidgetRepository,
                                  private val dataSource: WidgetDataSource,
                                  private val showSettingsPrompt: Boolean,
                                  val suggestionSource: SuggestionSource,
                                  val host: HostController,
                                  listHolder: ListHolder,
                                  context: SectionHost,
                                  val widgetHost: WidgetHost,
                                  private val eventBus: EventBus,
                                  private val favoritesStore: FavoritesStore) : BasePreferenceItem(context, LauncherMode.WIDGET_PREVIEW), FeedChangeListener {

    /** The suggestion row whose details are open (ActionLambda kinds 7/8 toggle it on a click); null when none. */
    @JvmField var listHolder: PackageKey? = null

    companion object

    private val titleResId = R.string.app_options_select_widget

    public override fun handleClick(): Boolean {
        // With the prompt flag set, the click opens settings and never reaches the base handler.
        return if (this.showSettingsPrompt) {
            SettingsActivity.start(context, null)
            return true
        } else {
            super@FavoritesSuggestionsSection.handleClick()
        }
    }

    private val menuItem = MenuEntry(
            this.context.getText(R.string.app_options_select_widget),
            titleResId = 1
    )

    init {
        // The result is not used.
        this.context.packageManager
    }

    @JvmField internal val suggestionsHeader: TextDrawableItem = TextDrawableItem(
            DrawableLoader.getDrawable(this.context, R.drawable.ic_suggestion),
            this.context.getString(R.string.add_favorites_suggestions_title), 0L, null, 0, 28
    )
    internal var suggestions = emptyList<ResizableWidgetItem>()

    private var selectionHandler: SelectionHandler? = null

    override fun onDetached() {
        super.onDetached()

        (eventBus as EventBusImpl).listeners.remove(this)
    }

    override fun onAttached() {
        super.onAttached()

        (eventBus as EventBusImpl).listeners.add(this)

        // Suggestions reload on every attach, so returning to the section refreshes them.
        reloadSuggestions()
    }

    public override suspend fun buildItems(): ItemsResult {
        // Widgets and suggestions are both loaded off the calling context.
        val suggestions = withContext(AppDispatchers.background) {
            suggestionSource.loadSuggestions(dataSource.loadWidgets())
        }

        // An empty suggestion list shows an error toast but still returns an empty result.
        if (suggestions.items.isEmpty()) {
            AudioStreamMapper
                    .showToast(context, R.string.error_unknown, context, 0)
        }

        val entries = suggestions.toEntries()
        return ItemsResult(suggestions.items, entries)
    }

    override fun getMenuItem(): MenuEntry {
        return menuItem
    }

    public override fun onRefresh() {
        this.reloadSuggestions()
    }

    fun reloadSuggestions() {
        // Fire-and-forget; the built result is discarded, and the job lives as long as
        // scope.
        scope.launch {
            this@FavoritesSuggestionsSection.buildItems()
        }
    }

    /** The rate prompt (the registry's PromptBase, a ReviewPrompt), asked after a widget was added (WidgetCreationJob). */
    fun getContextWrapperFactory(): ReviewPrompt = ServiceLocator.koin().get<PromptBase>() as ReviewPrompt

    override fun onItemsChanged(changed: Set<*>, added: Set<*>, removed: Set<*>) {
        // Items are invalidated first so stale entries are dropped before the reload completes.
        this.invalidateItems()
        this@FavoritesSuggestionsSection.reloadSuggestions()
    }

    /**
     * The placed widgets, those of the most used apps first (the apps' summed App-row usage by package; IconPackLoadContinuation's
     * suggestions); reads the database, so callers run it on IO.
     */
    fun rankWidgetsByUsage(): List<ResizableWidgetItem> {
        val store = widgetRepository.store
        val usage = store.database.appDao().getAllApps().groupBy { it.packageName }.mapValues { (_, rows) -> rows.sumOf { it.usage } }
        val widgets = synchronized(store) { ArrayList(store.apps).filterIsInstance<ResizableWidgetItem>() }
        return widgets.sortedByDescending { usage[it.user.packageName] ?: 0 }
    }

    /** The registry's context and icon pack loader (its ServiceBundle's), that the section's package rows are made with. */
    val contextBinding: ContextBinding2
        get() = ServiceLocator.koin().get<ServiceBundle>().config
}
