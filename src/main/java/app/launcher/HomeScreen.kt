/*
 * Builds and maintains the home list: a sorted list of app entries drawn from three providers,
 * plus a clock card, an optional media player card, a widget stack, a most-used tile, prompt cards
 * and tutorial items. The constructor registers this screen with the repositories, preferences,
 * layout and clock, builds the list with rebuildHome and then attaches; onDestroy removes each of
 * those registrations. Change callbacks either rebuild the whole list or, for small batches, patch
 * hsiList in place through updateHome and applyHsiChange. Both of those binary-search with
 * hsiComparator and notify the adapter only while the screen is bound. FAB gestures, tutorial
 * hooks and preference changes are handled here too.
 */
package app.launcher

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.view.ViewGroup
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.notification.NotificationListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch
import launcher.LookState
import launcher.PackageInfoBase
import launcher.WidgetStateStore
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet

/**
 * The int array given to the base lists the item view types home shows. applyHsiChange requires
 * its argument to be a HomeHsi, and shouldShowTutorial casts every hsiList entry to HomeHsi.
 */
class HomeScreen constructor(
    widgetHostHolder: ItemListAdapter,
    fabDependencies: FabDependencies,
    settingsContext: ProManager,
    iconModel: AppLauncher,
    clockModel: ClockModel,
    analytics: ProStore,
    dispatcher: HsiFactory,
    eventBus: AppEventBus,
    launcherModel: WidgetStateStore,
    configurationSource: ConfigurationSource,
    tutorialController: TutorialController,
    screenArgs: SecondaryScreenArgs,
    tutorialItemFactory: TutorialItemFactory,
    mediaPlayerDependencies: MediaPlayerDependencies,
    clockDependencies: ClockDependencies,
    usageRepository: UsageRepository,
    screenDependencies: ScreenDependencies,
    private val appearanceSource: AppearanceSource,
    pinnedDependencies: PinnedProviderDependencies,
    notificationDependencies: NotificationProviderDependencies,
    widgetHostDependencies: WidgetHostDependencies
) : BasePreferenceItem(
    screenDependencies,
    LauncherMode.HOME,
    // item view types shown on the home screen
    intArrayOf(4, 6, 9, 1, 7, 10, 11, 5, 14)
),
        HsiListListener,
        FabGestureHandler,
        TextInputReceiver,
        SharedPreferences.OnSharedPreferenceChangeListener,
        TutorialProvider,
        MediaSessionListener,
        ClockTickListener,
        WidgetChangeListener,
        HomeLayoutListener,
        DragListener,
        ScreenContent,
        FeedChangeListener,
        PackChangeListener {

    companion object {
        /**
         * True when any widget in the stack comes from the same package as the session's
         * controller. updateMediaPlayer and updateWidgets use it so that a media card and a widget
         * of the same app are not shown together.
         */
        @JvmStatic
        fun stackContainsPlayerApp(stack: WidgetStackHsi, session: PlayerSession): Boolean =
            stack.widgets.any { it.provider.packageName == session.controller.packageName }
    }

    /**
     * Card for the active media session, assigned only in setMediaPlayer; createClockItem reads it
     * to shrink the clock area.
     */
    var mediaPlayerWidget: MediaPlayerHsi? = null
    /**
     * Set by loadMostUsedTile and cleared by the tile's own callback.
     */
    var mostUsedTile: MostUsedHsi? = null
    /**
     * Current clock card; applySettings replaces it, and refreshClockItem finds it in hsiList by
     * equality.
     */
    var clockItem: ClockFeedItem? = null
    /** The prompt cards home lists (its activity starts them). */
    @JvmField
    val promptCards = PromptCards(this)
    /**
     * Mirrors the hide-desktop-labels preference; every app entry built afterwards receives the
     * flag.
     */
    var hideLabels: Boolean = false
    /**
     * When set, setMediaPlayer casts it to KustomBridge to broadcast whether a media card is
     * shown.
     */
    var tutorialHolder: HomeStateObserver? = null
    /**
     * Built from the repository's widget rows by createWidgetStack; null when there are none.
     */
    var widgetStack: WidgetStackHsi? = null
    override var icon: Drawable? = null

    /**
     * Adapter whose notifier receives the insert, remove and change events from updateHome and
     * applyHsiChange.
     */
    @JvmField
    val hostView: ItemListAdapter
    /**
     * Supplies the pro check used by createWidgetStack, and is also a listener source.
     */
    private val currentCoinFlip: ProManager
    private val iconModel2: AppLauncher
    private val clockModel2: ClockModel
    private val analytics2: ProStore
    private val hsiFactory: HsiFactory
    private val eventBus: AppEventBus
    private val launcherModel2: WidgetStateStore
    private val context2: ConfigurationSource
    private val tutorialController: TutorialController
    private val showCalendar2: SecondaryScreenArgs
    private val widgetPreferences: TutorialItemFactory
    private val mediaPlayerDependencies: MediaPlayerDependencies
    private val widgetSettings: ClockDependencies
    /**
     * Only loadMostUsedTile reads it, to fetch the most-used apps.
     */
    private val mediaPlayerController: UsageRepository
    val fabController: FabController
    private val notificationWidgetHolder: NotificationHsiProvider
    private val widgetHost: WidgetHsiProvider
    /**
     * Whether the most-used tutorial may still be offered; once the tutorial's action runs, it is
     * turned off in memory and in preferences.
     */
    var showMostUsedTutorial: Boolean
    /** The space above the favourites that home last laid out (DeviceProfile's clock area height). */
    private var laidOutTopPadding: Int
    private val providers: ArrayList<HsiProvider?>
    var showClock: Boolean
    var showCalendar: Boolean
    @JvmField
    val hsiComparator: Limiter
    override val canShowTutorial: Boolean
    /**
     * When false, updateMediaPlayer removes any media card whatever the session.
     */
    var showMediaPlayer: Boolean

    /**
     * Order matters here: all fields are assigned before the providers are built, and labels are
     * loaded before the first build. Listeners are registered and attach() runs only after the
     * list exists.
     */
    init {
        hostView = widgetHostHolder
        currentCoinFlip = settingsContext
        iconModel2 = iconModel
        clockModel2 = clockModel
        analytics2 = analytics
        hsiFactory = dispatcher
        this.eventBus = eventBus
        launcherModel2 = launcherModel
        context2 = configurationSource
        this.tutorialController = tutorialController
        showCalendar2 = screenArgs
        widgetPreferences = tutorialItemFactory
        this.mediaPlayerDependencies = mediaPlayerDependencies
        widgetSettings = clockDependencies
        mediaPlayerController = usageRepository
        fabController = FabController(
            this, this,
            fabDependencies.appRepository,
            fabDependencies.activityHolder,
            fabDependencies.menuController,
            fabDependencies.searchController,
            fabDependencies.gestureController,
            fabDependencies.coinRepository,
            fabDependencies.context,
            fabDependencies.preferences,
            fabDependencies.themeManager,
            fabDependencies.iconProvider,
            fabDependencies.proManager,
            fabDependencies.shortcutManager,
            fabDependencies.hapticFeedback,
            fabDependencies.fabSettings,
            fabDependencies.clockModel,
            fabDependencies.analytics,
            fabDependencies.permissionHelper,
            fabDependencies.upgradeFlow
        )
        // Kept only as a local; after construction it is reachable solely through providers.
        val pinnedProvider = PinnedHsiProvider(this, pinnedDependencies.iconProvider, pinnedDependencies.appRepository)
        notificationWidgetHolder = NotificationHsiProvider(
            this,
            notificationDependencies.appRepository,
            notificationDependencies.preferences,
            notificationDependencies.iconProvider
        )
        widgetHost = WidgetHsiProvider(
            this,
            widgetHostDependencies.iconProvider,
            widgetHostDependencies.appRepository,
            widgetHostDependencies.context,
            widgetHostDependencies.activityHolder,
            widgetHostDependencies.proManager,
            widgetHostDependencies.shortcutManager,
            widgetHostDependencies.widgetManager,
            widgetHostDependencies.clockModel,
            host(),
            widgetHostDependencies.tutorialController,
            widgetHostDependencies.wallpaperHelper,
            widgetHostDependencies.notificationSettings,
            widgetHostDependencies.packageHelper
        )
        showMostUsedTutorial = preferences.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true)
        // Every loop dereferences each entry with !!, so the list holds the three providers alone.
        providers = arrayListOf(widgetHost, pinnedProvider, notificationWidgetHolder)
        showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
        showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
        hsiComparator = Limiter(13)
        canShowTutorial = true
        showMediaPlayer = preferences.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true)
        // Runs before rebuildHome so the first build already honours the label setting; false
        // because hsiList is still empty.
        loadHideLabels(false)
        launcherModel.listeners.add(this)
        (repository as AppRepositoryImpl).listeners.add(this)
        // true also builds the clock card and the widget stack. Nothing is sent to the host from
        // this call.
        rebuildHome(true)
        (appearanceSource as AppearanceSourceImpl).listeners.add(this)
        (layoutState as DeviceProfile).listeners.add(this)
        // Baseline for notifyChanged, which relays out home only when this height changes.
        laidOutTopPadding = (layoutState as DeviceProfile).clockAreaHeight
        (configurationSource as ConfigurationSourceImpl).addListener(this)
        preferences.registerOnSharedPreferenceChangeListener(this)
        dispatcher.listeners.add(this)
        settingsContext.listeners.add(this)
        (clockModel as ClockWidget).addListener(this)
        tutorialController.provider = this
        attach()
        // Runs last, after every listener is registered and the screen is attached.
        widgetHost.reload()
    }

    /**
     * Only the most-used explanation is supported; any other type fails the require. The item's
     * action clears the flag in memory and in preferences, so the tutorial is not offered again.
     */
    override fun createTutorialItem(tutorial: TutorialType, tutorialContext: TutorialContext): TutorialItem {
        require(tutorial == TutorialType.MOST_USED_EXPLANATION)
        return tutorialContext.factory.createItem(
            tutorialContext,
            R.string.tutorial_recently_used,
            iconRes = R.drawable.ic_clock_24dp,
            onAction = {
                showMostUsedTutorial = false
                PrefUtils.putBoolean(preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
            }
        )
    }

    /**
     * Builds hsiList from scratch. App entries come first, in provider order with duplicates
     * dropped. Each extra card is then inserted at its sorted position. Finally the most-used
     * tutorial is offered, and each active tutorial's item is placed in the list.
     */
    fun rebuildHome(reloadWidgets: Boolean) {
        val items = ArrayList<LayoutItem>()
        for (provider in providers) {
            // Size captured before this provider runs, so its apps are checked only against
            // entries from earlier providers. For example, if widgetHost and pinnedProvider both
            // list app A, only widgetHost's entry is kept. Duplicates within one provider are not
            // checked.
            val size = items.size
            for (app in provider!!.items()) {
                var i = 0
                while (i < size) {
                    val existing = items[i]
                    if (existing is AppHsi && existing.app == app) {
                        break
                    }
                    i++
                }
                if (i == size) {
                    val created = provider.createHsi(app)
                    if (created != null) {
                        // The cast requires the decorator to return an AppHsi.
                        val hsi = hsiDecorator.decorate(created) as AppHsi
                        if (hideLabels) {
                            hsi.setHideLabel(true)
                        }
                        items.add(hsi)
                    }
                }
            }
        }
        // Only a full reload rebuilds the clock card and the widget stack; otherwise the current
        // ones are reused. An empty widget list leaves widgetStack as it was.
        if (reloadWidgets) {
            clockItem = createClockItem()
            val widgets = (repository as AppRepositoryImpl).widgets.value
            if (widgets.isNotEmpty()) {
                widgetStack = createWidgetStack(widgets)
            }
        }
        // Each extra card goes in at its sorted slot, so later binary searches over hsiList stay
        // valid.
        val comparator = hsiComparator
        val clock = clockItem
        if (clock != null) {
            items.insertSorted(clock, comparator)
        }
        val player = mediaPlayerWidget
        if (player != null) {
            items.insertSorted(player, comparator)
        }
        val stack = widgetStack
        if (stack != null) {
            items.insertSorted(stack, comparator)
        }
        val tile = mostUsedTile
        if (tile != null) {
            items.insertSorted(tile, comparator)
        }
        for (card in promptCards.rows.values) {
            items.insertSorted(card, comparator)
        }
        // hsiList becomes a copy of the builder list. It is pushed to the host only for a partial
        // rebuild while bound; with reloadWidgets true, nothing is sent from here.
        hsiList = ArrayList(items)
        if (!reloadWidgets && isBound()) {
            host().setItems(hsiList, false)
        }
        val tutorial = TutorialType.MOST_USED_EXPLANATION
        if (showMostUsedTutorial) {
            tutorialController.maybeShow(tutorial, this)
        }
        // Each active tutorial's item is inserted, or replaces the entry that compares equal,
        // through applyHsiChange with change 1.
        for (active in tutorialController.activeTutorials) {
            val tutorialContext = TutorialContext(context, active, widgetPreferences)
            applyHsiChange(active.provider.createTutorialItem(active.tutorial, tutorialContext), 1)
            if (showMostUsedTutorial) {
                tutorialController.maybeShow(tutorial, this)
            }
        }
    }

    // ScreenHost's most-used group arrived ([keys] its items): the tutorial is offered while its flag is on.
    fun showMostUsedTutorial(tutorial: TutorialType, keys: List<*>) {
        if (showMostUsedTutorial && keys.isNotEmpty()) {
            tutorialController.maybeShow(tutorial, this)
        }
    }

    /**
     * Decides whether a media card should exist for the session. The setting is checked first,
     * then a null session, then whether the current card already belongs to this session.
     * Otherwise a new card is built unless the widget stack holds the player's app, and
     * setMediaPlayer applies the result.
     */
    fun updateMediaPlayer(session: PlayerSession?) {
        val current = mediaPlayerWidget
        var player: MediaPlayerHsi? = null
        if (!showMediaPlayer) {
            setMediaPlayer(null)
            return
        }
        if (current != null) {
            if (session == null) {
                setMediaPlayer(null)
                return
            }
            // Same session: only the playback state is updated. Progress updates restart if none
            // is pending and playback is not paused; no new card is built.
            if (current.sessionId === session.id) {
                current.playbackState = session.state
                if (current.pendingUpdate == null && !current.isPaused()) {
                    current.startProgressUpdates()
                    current.updateProgress(false)
                }
                return
            }
        }
        if (session != null) {
            val stack = widgetStack
            // No card is built when the widget stack already shows a widget from the player's app.
            // player stays null, so setMediaPlayer removes any current card.
            if (!(stack != null && stackContainsPlayerApp(stack, session))) {
                val deps = mediaPlayerDependencies
                player = MediaPlayerHsi(
                    session, this, host(),
                    deps.themeManager, deps.appLauncher, deps.imageLoader, deps.preferences, deps.analytics
                )
            }
        }
        setMediaPlayer(player)
    }

    // The downloaded or batched apps' feed changed (StateChangeDispatcher, with that feed's current items): the home list is
    // rebuilt, so apps hidden meanwhile leave it.
    fun onItemsRemoved(items: Collection<*>) {
        rebuildHome(false)
    }

    // The widget store (launcherModel) changed: the home list is rebuilt and handed to the list while it is shown (a full
    // reload would leave the list with the old one); the widget stack follows the grouped feed (onGroupChanged).
    override fun onItemsChanged(changed: Set<*>, added: Set<*>, removed: Set<*>) {
        // Calls with all three sets empty are ignored.
        if (changed.isNotEmpty() || added.isNotEmpty() || removed.isNotEmpty()) {
            rebuildHome(false)
        }
    }

    /**
     * Forwards repository changes to every provider, then updates home. More than 8 new plus
     * changed items trigger a full rebuild; fewer are patched through updateHome. Calls with no
     * new and no changed items do nothing.
     */
    override fun onItemsUpdated(allItems: Set<PackageInfoBase>, changedItems: Set<PackageInfoBase>, newItems: Set<PackageInfoBase>) {
        val hasNewItems = newItems.isNotEmpty()
        val hasChangedItems = changedItems.isNotEmpty()
        if (!hasNewItems && !hasChangedItems) {
            return
        }
        for (provider in providers) {
            provider!!.onItemsUpdated(allItems, changedItems, newItems)
        }
        val size = newItems.size
        // For example, 5 changed plus 4 new gives 9, which is over 8, so the list is rebuilt; 4
        // plus 4 gives 8 and takes the incremental path.
        if (changedItems.size + size > 8) {
            DebugLog.logger.log("updateHome")
            rebuildHome(false)
        } else {
            if (hasNewItems) {
                // New items come first, then the repository's home items, with duplicates dropped
                // by the set. updateHome still rebuilds if the merged set reaches 8.
                val items = LinkedHashSet<PackageInfoBase>()
                items.addAll(newItems)
                items.addAll((repository as AppRepositoryImpl).homeItems.value)
                updateHome(items)
            }
            if (hasChangedItems) {
                updateHome(changedItems)
            }
        }
    }

    /**
     * Undoes each registration made in the constructor, and releases this screen as tutorial
     * provider.
     */
    override fun onDestroy() {
        super.onDestroy()
        (repository as AppRepositoryImpl).listeners.remove(this)
        (context2 as ConfigurationSourceImpl).removeListener(this)
        preferences.unregisterOnSharedPreferenceChangeListener(this)
        launcherModel2.listeners.remove(this)
        (appearanceSource as AppearanceSourceImpl).listeners.remove(this)
        (layoutState as DeviceProfile).listeners.remove(this)
        hsiFactory.listeners.remove(this)
        currentCoinFlip.listeners.remove(this)
        (clockModel2 as ClockWidget).removeListener(this)
        tutorialController.provider = null
    }

    override fun openSecondaryScreen() {
        // The screen to open comes from the screen arguments and is posted on the event bus.
        val event = OpenScreenEvent(showCalendar2.screen)
        eventBus.post(event, true)
    }

    /**
     * Swaps the media card. The old card's callbacks are released, and the new card is placed or
     * the old one removed. The clock is resized when needed, and visibility is broadcast through
     * the bridge. Passing the card already set does nothing.
     */
    fun setMediaPlayer(player: MediaPlayerHsi?) {
        if (mediaPlayerWidget == player) {
            return
        }
        val current = mediaPlayerWidget
        if (current != null) {
            // The outgoing card stops listening to its controller and its theme before it is
            // dropped.
            current.controller.unregisterCallback(current.controllerCallback)
            (current.themeManager as LookState).themeState.removeObserver(current)
        }
        var visible = true
        if (player != null) {
            // Change 1 replaces an entry comparing equal under hsiComparator, or inserts at the
            // sorted position; change 2 removes the current card.
            applyHsiChange(player, 1)
        } else {
            applyHsiChange(mediaPlayerWidget, 2)
        }
        // applySettings runs after mediaPlayerWidget is assigned, because createClockItem sizes
        // the clock from it. When one card merely replaces another, the clock height is unchanged,
        // so applySettings is skipped.
        val replaced = mediaPlayerWidget != null && player != null
        mediaPlayerWidget = player
        if (!replaced) {
            applySettings()
        }
        val observer = tutorialHolder
        if (observer != null) {
            if (mediaPlayerWidget == null) {
                visible = false
            }
            // Visibility is broadcast only when the bridge has widget or wallpaper variables
            // enabled; the value sent is false when no card remains.
            val bridge = observer as KustomBridge
            if (bridge.widgetVariables.enabled || bridge.wallpaperVariables.enabled) {
                val intent = Intent("org.kustom.action.SEND_VAR")
                intent.putExtra("org.kustom.action.EXT_NAME", "niagara-launcher")
                intent.putExtra("org.kustom.action.VAR_NAME", "media-player")
                intent.putExtra("org.kustom.action.VAR_VALUE", visible)
                bridge.context.sendBroadcast(intent)
            }
        }
    }

    /**
     * Without pro, only the first widget row is kept. The stack takes the clock area's height when
     * the clock is swapped with the widget, and 0 otherwise.
     */
    fun createWidgetStack(widgets: List<WidgetRow>): WidgetStackHsi {
        val shownWidgets = if (!currentCoinFlip.isPro()) widgets.take(1) else widgets
        val layout = layoutState as DeviceProfile
        val height = if (layout.isClockSwapped) layout.clockAreaHeight else 0
        val fillScreen = preferences.getBoolean("dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN", false)
        return WidgetStackHsi(height, shownWidgets, fillScreen)
    }

    /**
     * The clock is refreshed only while home is the current screen.
     */
    override fun onTimeTick(time: Long) {
        if (host().currentScreen == this) {
            refreshClockItem()
        }
    }

    /**
     * Only section 0 is handled, and only group type 10 refreshes the FAB.
     */
    override fun onItemReplaced(group: HsiGroup, oldItem: PackageInfoBase?, newItem: PackageInfoBase?) {
        if (group.section != 0) {
            return
        }
        if (group.type == 10) {
            fabController.refresh()
        }
    }

    /**
     * Patches hsiList for each given app: it removes, inserts, replaces or moves that app's entry
     * and notifies the adapter while bound. 8 or more items fall back to a full rebuild.
     */
    fun updateHome(items: Collection<PackageInfoBase>) {
        DebugLog.logger.log("updateHome with ${items.size} items")
        // For example, 8 items lead to rebuildHome, while 7 are patched one by one.
        if (items.size >= 8) {
            rebuildHome(false)
        } else {
            if (items.isEmpty()) {
                return
            }
            // For each app, an entry is built from the first provider that returns one, and the
            // app's current entry and index are located before deciding what to do.
            for (app in items) {
                val bound = isBound()
                var hsi: LayoutItem? = null
                for (provider in providers) {
                    val created = provider!!.createHsi(app) ?: continue
                    val decorated = hsiDecorator.decorate(created) as AppHsi
                    if (hideLabels) {
                        decorated.setHideLabel(true)
                    }
                    hsi = decorated
                    break
                }
                var existing: AppHsi? = null
                var index = 0
                for (item in hsiList) {
                    if (item is AppHsi && item.app == app) {
                        existing = item
                        break
                    }
                    index++
                }
                val adapter = hostView
                // No provider builds an entry any more, so an existing one is removed.
                if (hsi == null) {
                    if (existing != null) {
                        hsiList.removeAt(index)
                        if (bound) {
                            adapter.notifier.notifyItemRangeRemoved(index, 1)
                        }
                    }
                } else {
                    val comparator = hsiComparator
                    // The search runs while the old entry is still in the list. A miss is turned
                    // into the insertion point, for example -4 becomes 3.
                    var position = Collections.binarySearch(hsiList, hsi, comparator)
                    if (position < 0) {
                        position = -(position + 1)
                    }
                    if (existing == null) {
                        hsiList.add(position, hsi)
                        if (bound) {
                            adapter.notifier.notifyItemRangeInserted(position, 1)
                        }
                        continue
                    }
                    // Same slot: the entry is replaced in place and only a change is notified.
                    if (index == position) {
                        hsiList[index] = hsi
                        if (bound) {
                            adapter.notifyChanged(index)
                        }
                        continue
                    }
                    // Moving means removing first. If the old entry sorts before the new one,
                    // removing it shifts the target left. For example, with old index 2 and
                    // position 5, the new entry lands at 4.
                    val order = comparator.compare(existing, hsi)
                    hsiList.removeAt(index)
                    if (order < 0) {
                        position--
                    }
                    hsiList.add(position, hsi)
                    if (bound) {
                        val hostAdapter = host().adapter
                        hostAdapter.notifyChanged(index)
                        hostAdapter.notifier.notifyItemMoved(index, position)
                    }
                }
            }
            // Each incremental update offers the most-used tutorial again while its flag is on.
            if (showMostUsedTutorial) {
                tutorialController.maybeShow(TutorialType.MOST_USED_EXPLANATION, this)
            }
        }
    }

    /**
     * Fetches the most-used apps and, when there are any, places a tile in hsiList. The tile's
     * callback removes it from the list and clears the field. An empty result leaves any existing
     * tile untouched.
     */
    suspend fun loadMostUsedTile() {
        val apps = mediaPlayerController.getMostUsed(1)
        val appearance = launcherModel2.appearance?.value
        if (apps.isNotEmpty()) {
            val tile = MostUsedHsi(apps, appearance) {
                mostUsedTile?.let { applyHsiChange(it, 2) }
                mostUsedTile = null
            }
            mostUsedTile = tile
            applyHsiChange(tile, 1)
        }
    }

    override fun onShow() {
        super.onShow()
        // Home always opens scrolled to the top.
        scroller().scrollToTop()
    }

    /**
     * A fling runs a coin flip only when the first swipe item's action type is 90 and the user is
     * pro. Non-pro users get the upgrade prompt unless the action type is 4. In every other case,
     * the item opens and the FAB springs back.
     */
    override fun onFabFling(fab: FloatingActionButton, velocity: Float): Boolean {
        val controller = fabController
        val item = (controller.appRepository as AppRepositoryImpl).fabSwipeItems.value.firstOrNull()
        val actionType = (item as? ActionItem)?.actionType
        val proManager = controller.proManager
        if (actionType != 90 || !proManager.isPro()) {
            if (!proManager.isPro() && actionType != 4) {
                showUpgradePrompt(controller.activity) { controller.refresh() }
            } else {
                // The FAB is moved up by its own height only while item.open runs. The spring then
                // animates its translation to 0, starting with the fling velocity.
                val height = fab.height.toFloat()
                fab.y = fab.y - height
                if (item != null) {
                    item.open(iconModel2, fab)
                }
                fab.y = fab.y + height
                val animation = SpringAnimation(fab, DynamicAnimation.TRANSLATION_Y)
                animation.setSpring(controller.fabSpring)
                animation.setStartVelocity(velocity)
                animation.animateToFinalPosition(0f)
            }
        } else {
            val coin = controller.coinRepository.currentCoin.value
            val colors = (controller.themeManager as LookState).wallpaperColors
            if (coin != null) {
                // A flip starts only when none is running. The job runs in the FAB's view-tree
                // lifecycle scope and is null when the view has no lifecycle owner.
                val job = controller.coinFlipJob
                if (job == null || job.isCompleted) {
                    controller.analytics.logEvent("coin_flipped")
                    controller.coinFlipJob = fab.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        controller.flipCoin(fab, coin, colors, velocity)
                    }
                }
            }
        }
        // The fling is reported as handled in every branch.
        return true
    }

    /**
     * A tap opens the menu when the FAB action is disabled; otherwise it opens the first tap item,
     * or shows the upgrade prompt when there is none.
     */
    override fun onFabClick(fab: FloatingActionButton) {
        val controller = fabController
        val item = (controller.appRepository as AppRepositoryImpl).fabTapItems.value.firstOrNull()
        if (!controller.isFabActionEnabled) {
            controller.menuController.open()
        } else if (item != null) {
            item.open(iconModel2, fab)
        } else {
            showUpgradePrompt(controller.activity) {}
        }
    }

    /**
     * Entries whose package or user matches either list are redecorated in place, without
     * re-sorting, and each is notified while bound.
     */
    fun refreshApps(packageNames: List<String>, users: List<UserHandle>) {
        val bound = isBound()
        val size = hsiList.size
        for (i in 0 until size) {
            val hsi = hsiList[i]
            if (hsi is AppIconHsi) {
                val app = hsi.app
                if (packageNames.contains(app.user.packageName) || users.contains(app.user.user)) {
                    hsiList[i] = hsiDecorator.decorate(hsi)
                    if (bound) {
                        host().adapter.notifyChanged(i)
                    }
                }
            }
        }
    }

    /**
     * A configuration change rebuilds the widget stack from the repository's rows and refreshes
     * the FAB.
     */
    override fun onConfigChanged(config: DeviceConfig) {
        updateWidgets((repository as AppRepositoryImpl).widgets.value)
        fabController.refresh()
    }

    /**
     * The old card is removed first only when the new one has a different viewType3. Otherwise
     * applyHsiChange with change 1 replaces it at its sorted slot, or inserts it if no entry
     * compares equal.
     */
    fun applySettings() {
        val oldClock = clockItem
        val newClock = createClockItem()
        if (oldClock != null && newClock.viewType3 != oldClock.viewType3) {
            applyHsiChange(oldClock, 2)
        }
        applyHsiChange(newClock, 1)
        clockItem = newClock
    }

    /**
     * Places one card by binary search over hsiList. A miss inserts the card at the insertion
     * point, for example -3 becomes 2. On a hit, change 1 replaces the entry and change 2 removes
     * it. The adapter hears of it only while bound.
     */
    fun applyHsiChange(hsi: LayoutItem?, change: Int) {
        require(hsi is HomeHsi)
        val bound = isBound()
        var position = Collections.binarySearch(hsiList, hsi, hsiComparator)
        val adapter = hostView
        if (position < 0) {
            position = -(position + 1)
            hsiList.add(position, hsi)
            if (bound) {
                adapter.notifier.notifyItemRangeInserted(position, 1)
            }
        } else {
            when (change) {
                0 -> throw NullPointerException()
                1 -> {
                    val old = hsiList[position]
                    hsiList[position] = hsi
                    // Rebinding is skipped when the view type and the contents are equal.
                    if (bound && (old.viewType != hsi.viewType || !old.contentsEqual(hsi))) {
                        adapter.notifyChanged(position)
                    }
                }
                2 -> {
                    hsiList.removeAt(position)
                    if (bound) {
                        adapter.notifier.notifyItemRangeRemoved(position, 1)
                    }
                }
            }
        }
    }

    /**
     * With applyToItems, every entry gets the flag and the whole adapter range is notified, since
     * any item may change.
     */
    fun loadHideLabels(applyToItems: Boolean) {
        hideLabels = preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
        if (applyToItems) {
            for (hsi in hsiList) {
                hsi.setHideLabel(hideLabels)
            }
            if (isBound()) {
                val adapter = host().adapter
                adapter.notifyRangeChanged(0, adapter.items.size)
            }
        }
    }

    /**
     * Notifies the clock card's position so it redraws. If the card is not in hsiList, an
     * exception is reported with the list size.
     */
    fun refreshClockItem() {
        val size = hsiList.size
        for (i in 0 until size) {
            if (hsiList[i] == clockItem) {
                host().adapter.notifyChanged(i)
                return
            }
        }
        reportException(RuntimeException("AtAGlanceHsi not found, hsiList size: " + hsiList.size))
    }

    /**
     * Derives the clock card from the layout and the flags. The height falls back from the clock
     * area height when a media card shares the space, but never below the minimum clock area
     * height.
     */
    fun createClockItem(): ClockFeedItem {
        val layout = layoutState as DeviceProfile
        // Swapping the clock with the widget hides the clock but not the calendar, and lets the
        // card wrap its content.
        val clockVisible = showClock && !layout.isClockSwapped
        val calendarVisible = showCalendar
        val swapped = layout.isClockSwapped
        var height: Int
        if (layout.isClockSwapped) {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            height = layout.clockAreaHeight
            // For example, with an area of 600, a minimum of 300, padding of 16 and artwork of 64,
            // the height becomes 600 - (32 + 64) = 504. If the result fell below 300, it would be
            // 300.
            if (mediaPlayerWidget != null) {
                val minHeight = layout.minClockAreaHeight()
                if (height > minHeight) {
                    val ctx = context
                    val artworkSize = dimenPx(
                        ctx,
                        if (ctx.resources.getBoolean(R.bool.show_large_media_widget))
                            R.dimen.media_artwork_size_large_layout else R.dimen.min_touch_target_size
                    )
                    val remaining = height - (dimenPx(ctx, R.dimen.home_media_player_padding) * 2 + artworkSize)
                    height = if (remaining >= minHeight) remaining else minHeight
                }
            }
        }
        val screenHost = host()
        val deps = widgetSettings
        return ClockFeedItem(
            clockVisible, calendarVisible, swapped, height, screenHost,
            deps.clockFormatter, deps.calendarRepository, deps.weatherRepository,
            deps.alarmRepository, deps.appLauncher, deps.timeSource
        )
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "dralalio.launcher.key.GOOGLE_BUTTON" -> fabController.refresh()
            "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET" -> {
                // Runs in the screen's coroutine scope; the clock card is rebuilt before the
                // widget stack, which takes the swapped height.
                screenScope().launch {
                    applySettings()
                    updateWidgets((repository as AppRepositoryImpl).widgets.value)
                }
            }
            "dralalio.launcher.key.FAB_ICON_TYPE" -> fabController.refresh()
            "dralalio.launcher.key.HOME_WIDGET_STACK_FILL_SCREEN" -> {
                val widgetsList = (repository as AppRepositoryImpl).widgets.value
                updateWidgets(widgetsList)
            }
            "dralalio.launcher.key.SHOW_CALENDAR" -> {
                // Both flags are re-read whichever of the two keys changed.
                showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
                showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
                applySettings()
            }
            "dralalio.launcher.key.SHOW_CLOCK" -> {
                showClock = preferences.getBoolean("dralalio.launcher.key.SHOW_CLOCK", true)
                showCalendar = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", true)
                applySettings()
            }
            "dralalio.launcher.key.FAB_CUSTOM_CHARACTERS" -> fabController.refresh()
            "dralalio.launcher.key.SHOW_MEDIA_PLAYER" -> {
                // The card is re-evaluated for the notification listener's active controller, or
                // for no session when there is none.
                showMediaPlayer = sharedPreferences?.getBoolean("dralalio.launcher.key.SHOW_MEDIA_PLAYER", true) ?: true
                updateMediaPlayer(NotificationListenerRef.getListener()?.mediaSessionHelper?.activeController?.let { PlayerSession(it, it.playbackState) })
            }
            else -> {}
        }
    }

    /**
     * Handles a change to a section 0 group. The widget group updates only the stack. Other
     * groups, unless silent, are passed to every provider, and home is then rebuilt or patched.
     */
    override fun onGroupChanged(
        group: HsiGroup,
        oldItems: List<PackageInfoBase>,
        newItems: List<PackageInfoBase>,
        addedItems: Collection<PackageInfoBase>,
        changedItems: Collection<PackageInfoBase>,
        silent: Boolean
    ) {
        require(group.section == 0)
        val type = group.type
        // Group type 5 must be a WidgetGroup and only updates the stack, even when silent.
        // widget_add is logged when the group grew and is not empty.
        if (type == 5) {
            require(group is WidgetGroup)
            val widgets = group.widgets
            updateWidgets(widgets)
            if (widgets.isNotEmpty() && newItems.size > oldItems.size) {
                analytics2.logEvent("widget_add")
            }
            return
        }
        if (silent) {
            return
        }
        for (provider in providers) {
            provider!!.onGroupChanged(group)
        }
        val appRepository = repository as AppRepositoryImpl
        val homeItems = appRepository.homeItems.value
        val size = newItems.size
        val total = changedItems.size + size
        // The repository's home items count toward the limit as well. For example, 5 home items, 1
        // changed and 2 new give 8, which triggers a rebuild.
        if (homeItems.size + total >= 8) {
            DebugLog.logger.log("updateHome")
            rebuildHome(false)
        } else {
            val items = LinkedHashSet<PackageInfoBase>()
            items.addAll(newItems)
            items.addAll(changedItems)
            // Type 6 patches only the new and changed items; other types add the repository's home
            // items too.
            if (type != 6) {
                items.addAll(appRepository.homeItems.value)
            }
            updateHome(items)
        }
    }

    /**
     * The clock card is rebuilt before the widget stack, whose height can depend on the clock
     * area.
     */
    override fun onLayoutChanged() {
        applySettings()
        updateWidgets((repository as AppRepositoryImpl).widgets.value)
    }

    // The space above the favourites changed (DeviceProfile.setTopPadding): the clock area and the widget stack follow.
    // The drawer's changes, told to the same listeners, leave home as it is.
    override fun notifyChanged() {
        // Compared with the height recorded last time, so repeated notifications with the same
        // height do nothing.
        val height = (layoutState as DeviceProfile).clockAreaHeight
        if (height != laidOutTopPadding) {
            laidOutTopPadding = height
            onLayoutChanged()
        }
    }

    /**
     * Replaces the widget stack with one built from the rows and keeps the media card consistent
     * with it. Empty rows remove the current stack, clear the swap preference when it is set, and
     * can bring back the card for the active session.
     */
    fun updateWidgets(widgets: List<WidgetRow>) {
        val logger = DebugLog.logger
        val currentStack = widgetStack
        var session: PlayerSession? = null
        val currentWidgets = currentStack?.widgets?.joinToString()
        logger.log("Replacing widget " + currentWidgets + " with " + widgets.joinToString())
        if (widgets.isNotEmpty()) {
            val stack = createWidgetStack(widgets)
            applyHsiChange(stack, 1)
            widgetStack = stack
            val player = mediaPlayerWidget
            // The media card is dropped when its app now has a widget in the stack.
            if (player != null && stackContainsPlayerApp(stack, player.session)) {
                setMediaPlayer(null)
            }
        } else {
            // With no rows and no current stack, nothing happens.
            val oldStack = widgetStack ?: return
            applyHsiChange(oldStack, 2)
            widgetStack = null
            // An empty stack can no longer take the clock's place, so the swap preference is
            // cleared.
            if ((layoutState as DeviceProfile).isClockSwapped) {
                PrefUtils.putBoolean(preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
            }
            // The active session's card comes back only if its app was in the removed stack.
            session = NotificationListenerRef.getListener()?.mediaSessionHelper?.activeController?.let { PlayerSession(it, it.playbackState) }
            if (session != null && stackContainsPlayerApp(oldStack, session)) {
                updateMediaPlayer(session)
            }
        }
    }

    /**
     * True only when the flag is on, the repository has home items, and some hsiList entry has
     * home type 14.
     */
    override fun shouldShowTutorial(tutorial: TutorialType): Boolean {
        var show = false
        require(tutorial == TutorialType.MOST_USED_EXPLANATION)
        if (showMostUsedTutorial && (repository as AppRepositoryImpl).homeItems.value.isNotEmpty()) {
            if (hsiList.any { (it as HomeHsi).homeType() == 14 }) {
                show = true
            }
        }
        return show
    }

    override fun onBackPressed(): Boolean {
        // Back on home only scrolls to the top and is always consumed.
        scroller().scrollToTop()
        return true
    }

    override fun interceptsTouches(): Boolean = false

    override fun onTextInput(source: InputSource, text: CharSequence): Boolean = false

    override fun onSessionChanged(session: PlayerSession?) {
        // Each session change goes through updateMediaPlayer, which also applies the
        // show-media-player setting.
        updateMediaPlayer(session)
    }

    /**
     * Drag events need no handling on home.
     */
    override fun onDragEvent(item: DragItem, target: DropTarget, accepted: Boolean) {}

    override fun isTransient(): Boolean = false
}
