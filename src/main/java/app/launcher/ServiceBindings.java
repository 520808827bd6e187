/*
 * Fills a component registry with bindings, each pairing a class key with a shared factory
 * singleton; callers reach this through registerBindings directly or through invoke, which casts
 * its single argument to ComponentRegistry. Nearly every binding takes the same steps:
 * MathUtils.invoke turns the Binding and the registry into a BindingProvider, then
 * registry.shouldRegister() decides whether register is called. EventBus is wrapped directly and
 * handed to both registerAlways and register, while ScopedComponent gets a FactoryBindingProvider
 * around a ServiceLocator context and goes only to registerAlways. The class keeps no mutable
 * state of its own, and the registry sees the bindings in source order.
 */
package app.launcher;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import dralalio.launcher.savesystem.Database;

/**
 * Registers the app's service bindings with a component registry.
 */
public final class ServiceBindings extends NumberedBase implements Function1 {
   /**
    * Shared instance for callers that need this class as a one-argument function value; the
    * constructor is public, so further instances can still be made, and since the class holds no
    * mutable state they behave the same.
    */
   public static final ServiceBindings INSTANCE = new ServiceBindings();

   /**
    * Offers every binding to the registry in one straight pass with no loop or table, so the order
    * of the blocks below is the order the registry receives them. Registrations already made are
    * not undone if a later step throws; the method just stops there. A null registry fails with
    * NullPointerException at the first shouldRegister call at the latest. Calling the method twice
    * offers every key again; nothing here guards against repeats, so how duplicates are treated is
    * up to the registry.
    */
   public final void registerBindings(ComponentRegistry registry) {
      // Template for almost every block below: build a new Binding from the class literal's key,
      // that type's factory singleton and the constant 1, then let MathUtils.invoke turn it,
      // together with the registry, into the provider. Only the factory object is shared between
      // calls; the Binding and ClassKey are built anew each time.
      BindingProvider provider = MathUtils.invoke(new Binding(ClassKey.of(Database.class), DatabaseFactory.INSTANCE, 1), registry);
      // The check takes no argument and runs after MathUtils.invoke has had the registry, so it
      // reads the registry's state as that call left it. A false result skips only this key; the
      // method goes on to the next block, so one declined key never stops the rest.
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // SharedPreferences is an Android platform type, so this binding is keyed by a framework
      // class rather than one from this package; the provider variable is reused and the previous
      // provider is no longer referenced once it has been handed to the registry.
      provider = MathUtils.invoke(new Binding(ClassKey.of(SharedPreferences.class), SharedPreferencesFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // AppRepository and the other key types used without an import must come from this same
      // package, by Java's name lookup rules; Database is the one key type brought in from a
      // different application package.
      provider = MathUtils.invoke(new Binding(ClassKey.of(AppRepository.class), AppRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(IconCache.class), IconCacheFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // Registered unconditionally
      provider = new BindingProvider(new Binding(ClassKey.of(EventBus.class), EventBusFactory.INSTANCE, 1));
      // Unlike the surrounding blocks, this provider is built directly with the BindingProvider
      // constructor, bypassing MathUtils.invoke, and is handed to registerAlways and then to
      // register with no shouldRegister check, so the registry receives it through both calls
      // whatever its state.
      registry.registerAlways(provider);
      registry.register(provider);

      // Back to the conditional shape: from here on the shouldRegister check again decides for
      // each key, and EventBus is the only key given to both registerAlways and register.
      provider = MathUtils.invoke(new Binding(ClassKey.of(NotificationStore.class), NotificationStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(WidgetHostManager.class), WidgetHostManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ShortcutRepository.class), ShortcutRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SearchEngine.class), SearchEngineFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // PackageManager is the second Android platform type used as a key; its factory, like every
      // other here, is passed as a singleton INSTANCE, so each call of this method reuses the same
      // factory object.
      provider = MathUtils.invoke(new Binding(ClassKey.of(PackageManager.class), PackageManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ContactRepository.class), ContactRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(WallpaperController.class), WallpaperControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(UserSettings.class), UserSettingsFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AppListModel.class), AppListModelFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FavoritesStore.class), FavoritesStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(GestureHandler.class), GestureHandlerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(HapticsController.class), HapticsControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // To add a binding, copy this four-line shape with the new key and factory; leaving out the
      // shouldRegister check would register the provider no matter what the registry reports, as
      // the EventBus block does.
      provider = MathUtils.invoke(new Binding(ClassKey.of(ClockFormatter.class), ClockFormatterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(CalendarRepository.class), CalendarRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(WeatherRepository.class), WeatherRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(MediaSessionTracker.class), MediaSessionTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FolderRepository.class), FolderRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LabelFormatter.class), LabelFormatterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BackupManager.class), BackupManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PermissionChecker.class), PermissionCheckerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ThemeRepository.class), ThemeRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FontProvider.class), FontProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // Every block in this run passes the same constant 1 as the third Binding argument; only the
      // ScopedComponent binding further down uses a different value, so a new block should follow
      // whichever of the two shapes matches the binding it is meant to mirror.
      provider = MathUtils.invoke(new Binding(ClassKey.of(UsageStatsRepository.class), UsageStatsRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(InstallListener.class), InstallListenerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PackageObserver.class), PackageObserverFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LayoutCalculator.class), LayoutCalculatorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DockController.class), DockControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DrawerController.class), DrawerControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AlphabetIndex.class), AlphabetIndexFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ScrollController.class), ScrollControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BadgeRepository.class), BadgeRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AppHider.class), AppHiderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(RenameStore.class), RenameStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ColorExtractor.class), ColorExtractorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(IconPackManager.class), IconPackManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(IconShapeProvider.class), IconShapeProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PinnedItemStore.class), PinnedItemStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SuggestionEngine.class), SuggestionEngineFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DateProvider.class), DateProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BatteryMonitor.class), BatteryMonitorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ConnectivityMonitor.class), ConnectivityMonitorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LocaleProvider.class), LocaleProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(TimeTicker.class), TimeTickerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // If MathUtils.invoke or a factory step throws here, the keys above stay in the registry and
      // none below are offered, because nothing in this method catches or rolls back.
      provider = MathUtils.invoke(new Binding(ClassKey.of(ProfileManager.class), ProfileManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(WorkProfileRepository.class), WorkProfileRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LauncherAppsBridge.class), LauncherAppsBridgeFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(StatusBarController.class), StatusBarControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(NavigationBarController.class), NavigationBarControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(InsetsProvider.class), InsetsProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DisplayMetricsProvider.class), DisplayMetricsProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AnimationSettings.class), AnimationSettingsFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // DiModuleC is offered here in the middle of the sequence, well before DiModuleD, DiModuleA
      // and DiModuleB further down; the blocks are not sorted, so moving one changes the order the
      // registry sees.
      provider = MathUtils.invoke(new Binding(ClassKey.of(DiModuleC.class), DiModuleCFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(TutorialTracker.class), TutorialTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(OnboardingState.class), OnboardingStateFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ReviewPrompter.class), ReviewPrompterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PremiumState.class), PremiumStateFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FeatureFlags.class), FeatureFlagsFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ErrorLogger.class), ErrorLoggerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SessionTracker.class), SessionTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(KeyboardController.class), KeyboardControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SearchHistory.class), SearchHistoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(WebSearchProvider.class), WebSearchProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(CalculatorEngine.class), CalculatorEngineFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(UnitConverter.class), UnitConverterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FileSearchProvider.class), FileSearchProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SettingsSearchProvider.class), SettingsSearchProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ContactSearchProvider.class), ContactSearchProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AppSearchProvider.class), AppSearchProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SearchResultRanker.class), SearchResultRankerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(NotificationListenerBridge.class), NotificationListenerBridgeFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(NotificationGrouper.class), NotificationGrouperFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(MessagePreviewFormatter.class), MessagePreviewFormatterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // Each block reassigns the same local provider, so only the provider currently being
      // registered is referenced from this method; nothing here keeps a list of what was
      // registered.
      provider = MathUtils.invoke(new Binding(ClassKey.of(MusicController.class), MusicControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AlbumArtLoader.class), AlbumArtLoaderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PlaybackStateStore.class), PlaybackStateStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AlarmRepository.class), AlarmRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(TimerRepository.class), TimerRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(EventFormatter.class), EventFormatterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AgendaModel.class), AgendaModelFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LocationProvider.class), LocationProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ForecastFormatter.class), ForecastFormatterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(StepCounter.class), StepCounterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ScreenTimeTracker.class), ScreenTimeTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(FocusModeController.class), FocusModeControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DoNotDisturbController.class), DoNotDisturbControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ThemeViewModel.class), ThemeViewModelFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AccentColorProvider.class), AccentColorProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DarkModeObserver.class), DarkModeObserverFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BlurRenderer.class), BlurRendererFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ShadowRenderer.class), ShadowRendererFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(TransitionAnimator.class), TransitionAnimatorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SwipeDetector.class), SwipeDetectorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DoubleTapHandler.class), DoubleTapHandlerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(LockScreenBridge.class), LockScreenBridgeFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AccessibilityBridge.class), AccessibilityBridgeFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // The locator context is fetched once, right before the only binding that needs it, and is
      // captured inside the scoped definition rather than passed to the registry on its own.
      LocatorContext locator = ServiceLocator.instance();
      // This binding differs from the rest in three ways: it uses FactoryBindingProvider instead
      // of going through MathUtils.invoke, its factory is a new ScopedComponentDefinition built
      // from the constant 5 and the locator instead of a shared INSTANCE, and its Binding's third
      // argument is 2 instead of 1.
      FactoryBindingProvider binding = new FactoryBindingProvider(
         new Binding(ClassKey.of(ScopedComponent.class), new ScopedComponentDefinition(5, locator), 2)
      );
      // The scoped provider goes only to registerAlways; unlike EventBus it is never passed to
      // register, and it sits in its own variable so the shared provider variable is not involved.
      registry.registerAlways(binding);
      // Normal conditional registration resumes; the ScopedComponent binding is not touched again,
      // so its place between AccessibilityBridge and AppStartTracker is fixed by source order
      // alone.
      provider = MathUtils.invoke(new Binding(ClassKey.of(AppStartTracker.class), AppStartTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(UpdateNotesStore.class), UpdateNotesStoreFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ChangelogRepository.class), ChangelogRepositoryFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // DiModuleD, DiModuleA and DiModuleB are offered in that order, one block each, with the
      // same shouldRegister check as every other conditional key.
      provider = MathUtils.invoke(new Binding(ClassKey.of(DiModuleD.class), DiModuleDFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DiModuleA.class), DiModuleAFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DiModuleB.class), DiModuleBFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ImportManager.class), ImportManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ExportManager.class), ExportManagerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(MigrationRunner.class), MigrationRunnerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SchemaUpgrader.class), SchemaUpgraderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(CacheCleaner.class), CacheCleanerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(TaskScheduler.class), TaskSchedulerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BootReceiverHandler.class), BootReceiverHandlerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ClipboardWatcher.class), ClipboardWatcherFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ShareHandler.class), ShareHandlerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DeepLinkRouter.class), DeepLinkRouterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // As with every conditional block, the key comes from a class literal, so it names the exact
      // class written here; renaming or moving that class changes this key along with it.
      provider = MathUtils.invoke(new Binding(ClassKey.of(IntentBuilder.class), IntentBuilderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ActivityStarter.class), ActivityStarterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ToastPresenter.class), ToastPresenterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DialogPresenter.class), DialogPresenterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PopupMenuBuilder.class), PopupMenuBuilderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ContextMenuController.class), ContextMenuControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DragController.class), DragControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(DropTargetResolver.class), DropTargetResolverFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ReorderController.class), ReorderControllerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SelectionState.class), SelectionStateFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(UndoStack.class), UndoStackFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SnackbarPresenter.class), SnackbarPresenterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(PreviewRenderer.class), PreviewRendererFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ThumbnailCache.class), ThumbnailCacheFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(BitmapPool.class), BitmapPoolFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(IconDecoder.class), IconDecoderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(AdaptiveIconNormalizer.class), AdaptiveIconNormalizerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(MonochromeIconTinter.class), MonochromeIconTinterFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(IconBadgeRenderer.class), IconBadgeRendererFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(HomeScreenModel.class), HomeScreenModelFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // Each conditional block is independent of the others: no result from one block feeds the
      // next, apart from whatever state the registry itself carries between calls.
      provider = MathUtils.invoke(new Binding(ClassKey.of(PageIndicatorModel.class), PageIndicatorModelFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ScreenHost.class), ScreenHostFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(RecentsTracker.class), RecentsTrackerFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(UsageRanking.class), UsageRankingFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(QuickActionProvider.class), QuickActionProviderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(SettingsNavigator.class), SettingsNavigatorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(ResourceLoader.class), ResourceLoaderFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      provider = MathUtils.invoke(new Binding(ClassKey.of(StringResolver.class), StringResolverFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }

      // Last binding offered; after this block the method returns with nothing, and the caller
      // learns what was registered only through the registry.
      provider = MathUtils.invoke(new Binding(ClassKey.of(PreferenceMigrator.class), PreferenceMigratorFactory.INSTANCE, 1), registry);
      if (registry.shouldRegister()) {
         registry.register(provider);
      }
   }

   /**
    * Passes the constant 1 to NumberedBase; this class adds no fields, so construction does
    * nothing else.
    */
   public ServiceBindings() {
      super(1);
   }

   /**
    * Function-style entry point: runs registerBindings on the argument and hands back a fixed
    * marker instead of any result of the registration.
    */
   @Override
   public final Object invoke(Object registry) {
      // The cast throws ClassCastException for any argument that is not a ComponentRegistry,
      // before any binding is offered; a null argument passes the cast and fails inside
      // registerBindings instead.
      this.registerBindings((ComponentRegistry) registry);
      // The same CoroutineSingletons2 singleton is returned on every call that completes, so the
      // returned value carries no information about which keys the registry accepted.
      return CoroutineSingletons2.INSTANCE;
   }
}
