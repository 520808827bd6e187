/*
 * Registers a fixed list of 140 bindings into a ComponentRegistry when used as a one-argument
 * function. invoke casts its argument to ComponentRegistry and hands it to registerAll. For each
 * entry, in source order, registerAll builds a Binding from a ClassKey for a class literal, a
 * shared factory instance and the literal 1, and passes it with the registry to
 * AudioStreamMapper.bind. It adds the returned BindingProvider only if the registry is enabled at
 * that moment. No state is kept between calls; the registry passed in is the only object the
 * entries share.
 */
package app.launcher;

/**
 * Holds no fields besides INSTANCE, so one object can serve any number of registries and calls.
 * Calling it twice on the same registry simply repeats all 140 bind steps and the add checks that
 * go with them.
 */
public final class ModuleRegistrar extends NumberedBase implements UnaryFunction {
    /**
     * Created when the class is initialized. The constructor is public, so other instances can
     * exist, but with no fields they all behave the same.
     */
    public static final ModuleRegistrar INSTANCE = new ModuleRegistrar();

    /**
     * Adapts the untyped UnaryFunction entry point to registerAll. The cast throws
     * ClassCastException for any argument that is not a ComponentRegistry, before any binding is
     * made. A null argument passes the cast and reaches registerAll, where the first
     * registry.isEnabled() call throws NullPointerException, unless AudioStreamMapper.bind has
     * already failed.
     */
    @Override
    public final Object invoke(Object obj) {
        // The class is final and so is registerAll, so this call always runs the method shown
        // below and cannot be overridden.
        registerAll((ComponentRegistry) obj);
        // UNIT is returned only when registerAll completes. If any entry throws, invoke throws too
        // and returns nothing, so callers get no result value, only the registrations as a side
        // effect.
        return CoroutineSingletons2.UNIT;
    }

    // Binds every class key to its factory; each binding is added only while the registry reports itself enabled.
    public final void registerAll(ComponentRegistry registry) {
        // Each entry repeats four steps: read the factory's shared instance, wrap it with its
        // ClassKey and the literal 1 in a new Binding, pass that and the registry to
        // AudioStreamMapper.bind, then add the returned provider if isEnabled() is true. bind
        // always runs, so its work is done even for entries that end up not added.
        Singleton1 singleton1 = Singleton1.INSTANCE;
        // bind receives the registry along with the Binding, so anything it reads from the
        // registry is read before this entry is added. Entry 1 is therefore bound against a
        // registry that holds none of this method's providers yet.
        BindingProvider provider1 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target1.class), singleton1, 1), registry);
        // isEnabled() is asked again for every entry rather than once up front. If it changes
        // while this method runs, entries before and after the change are treated differently. For
        // example, if it turns false right after provider3 is added, providers 4 through 140 are
        // still built by bind, but none of them is added.
        if (registry.isEnabled()) {
            registry.add(provider1);
        }
        Singleton2 singleton2 = Singleton2.INSTANCE;
        // Keys come from class literals, which are never null, so ClassKey.of always receives a
        // real Class here. A new Binding object is made for each entry, and no Binding is shared
        // between two entries.
        BindingProvider provider2 = AudioStreamMapper.bind(new Binding(ClassKey.of(ActionConfig.class), singleton2, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider2);
        }
        Singleton3 singleton3 = Singleton3.INSTANCE;
        BindingProvider provider3 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target3.class), singleton3, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider3);
        }
        // WidgetItemFactory goes through the same steps as the numbered singletons. Nothing in
        // this method depends on which factory class fills the middle slot of the Binding.
        WidgetItemFactory widgetItemFactory = WidgetItemFactory.INSTANCE;
        BindingProvider provider4 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target4.class), widgetItemFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider4);
        }
        Singleton5 singleton5 = Singleton5.INSTANCE;
        BindingProvider provider5 = AudioStreamMapper.bind(new Binding(ClassKey.of(SortKey.class), singleton5, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider5);
        }
        // The key and the factory are chosen separately for each entry; here the LauncherConfig
        // key is paired with RepositoryFactory. Changing one without the other changes what this
        // entry hands to bind.
        RepositoryFactory repositoryFactory = RepositoryFactory.INSTANCE;
        BindingProvider provider6 = AudioStreamMapper.bind(new Binding(ClassKey.of(LauncherConfig.class), repositoryFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider6);
        }
        Singleton7 singleton7 = Singleton7.INSTANCE;
        BindingProvider provider7 = AudioStreamMapper.bind(new Binding(ClassKey.of(ViewModelParams.class), singleton7, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider7);
        }
        Singleton8 singleton8 = Singleton8.INSTANCE;
        BindingProvider provider8 = AudioStreamMapper.bind(new Binding(ClassKey.of(ThemeComponents.class), singleton8, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider8);
        }
        Singleton9 singleton9 = Singleton9.INSTANCE;
        BindingProvider provider9 = AudioStreamMapper.bind(new Binding(ClassKey.of(AppComponents2.class), singleton9, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider9);
        }
        Singleton10 singleton10 = Singleton10.INSTANCE;
        // With provider10, this method has made ten bind calls. If isEnabled() was true
        // throughout, the registry has gained ten providers. If it was false throughout, it has
        // gained none, because bind's result is then dropped.
        BindingProvider provider10 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target10.class), singleton10, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider10);
        }
        ResultMapper2 resultMapper2 = ResultMapper2.INSTANCE;
        // Nothing here catches exceptions. If bind, isEnabled() or add throws at provider11, the
        // providers from entries 1 to 10 that were added stay added, because this method removes
        // nothing. Entry 11 and every later entry are never reached.
        BindingProvider provider11 = AudioStreamMapper.bind(new Binding(ClassKey.of(ValueHolder2.class), resultMapper2, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider11);
        }
        ThreeFieldFunction threeFieldFunction = ThreeFieldFunction.INSTANCE;
        BindingProvider provider12 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target12.class), threeFieldFunction, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider12);
        }
        Singleton13 singleton13 = Singleton13.INSTANCE;
        BindingProvider provider13 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target13.class), singleton13, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider13);
        }
        Singleton14 singleton14 = Singleton14.INSTANCE;
        BindingProvider provider14 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target14.class), singleton14, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider14);
        }
        Singleton15 singleton15 = Singleton15.INSTANCE;
        // Each of the 140 entries uses a different class literal as its key and a different
        // factory instance. Within one run, no two entries here ever target the same key.
        BindingProvider provider15 = AudioStreamMapper.bind(new Binding(ClassKey.of(SourceSpec.class), singleton15, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider15);
        }
        HomeRouteFactory homeRouteFactory = HomeRouteFactory.INSTANCE;
        BindingProvider provider16 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target16.class), homeRouteFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider16);
        }
        Singleton17 singleton17 = Singleton17.INSTANCE;
        BindingProvider provider17 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target17.class), singleton17, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider17);
        }
        Singleton18 singleton18 = Singleton18.INSTANCE;
        // Entries run strictly in source order, from 1 to 140. Each bind call sees the registry as
        // left by every earlier add that happened. Moving an entry up or down changes which
        // providers already exist when its bind runs.
        BindingProvider provider18 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target18.class), singleton18, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider18);
        }
        ComponentFactory2 componentFactory2 = ComponentFactory2.INSTANCE;
        BindingProvider provider19 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target19.class), componentFactory2, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider19);
        }
        Singleton20 singleton20 = Singleton20.INSTANCE;
        BindingProvider provider20 = AudioStreamMapper.bind(new Binding(ClassKey.of(ClockSource.class), singleton20, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider20);
        }
        Singleton21 singleton21 = Singleton21.INSTANCE;
        // isEnabled() is called exactly once per entry, 140 times per run, and always after that
        // entry's bind call. A registry whose state changes inside bind therefore affects whether
        // this same entry gets added.
        BindingProvider provider21 = AudioStreamMapper.bind(new Binding(ClassKey.of(AppDependencies2.class), singleton21, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider21);
        }
        Singleton22 singleton22 = Singleton22.INSTANCE;
        BindingProvider provider22 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target22.class), singleton22, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider22);
        }
        Singleton23 singleton23 = Singleton23.INSTANCE;
        BindingProvider provider23 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target23.class), singleton23, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider23);
        }
        Singleton24 singleton24 = Singleton24.INSTANCE;
        BindingProvider provider24 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target24.class), singleton24, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider24);
        }
        Singleton25 singleton25 = Singleton25.INSTANCE;
        BindingProvider provider25 = AudioStreamMapper.bind(new Binding(ClassKey.of(PreferenceContext.class), singleton25, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider25);
        }
        Singleton26 singleton26 = Singleton26.INSTANCE;
        BindingProvider provider26 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target26.class), singleton26, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider26);
        }
        Singleton27 singleton27 = Singleton27.INSTANCE;
        BindingProvider provider27 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target27.class), singleton27, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider27);
        }
        Singleton28 singleton28 = Singleton28.INSTANCE;
        // To add a binding, copy one block whole, including its isEnabled() check. Without the
        // check, that provider would be added even when the registry is disabled, unlike all 140
        // existing entries.
        BindingProvider provider28 = AudioStreamMapper.bind(new Binding(ClassKey.of(TrioHolder.class), singleton28, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider28);
        }
        SizeMapper sizeMapper = SizeMapper.INSTANCE;
        BindingProvider provider29 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target29.class), sizeMapper, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider29);
        }
        Singleton30 singleton30 = Singleton30.INSTANCE;
        BindingProvider provider30 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target30.class), singleton30, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider30);
        }
        Singleton31 singleton31 = Singleton31.INSTANCE;
        BindingProvider provider31 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target31.class), singleton31, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider31);
        }
        Singleton32 singleton32 = Singleton32.INSTANCE;
        BindingProvider provider32 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target32.class), singleton32, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider32);
        }
        Singleton33 singleton33 = Singleton33.INSTANCE;
        BindingProvider provider33 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target33.class), singleton33, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider33);
        }
        Singleton34 singleton34 = Singleton34.INSTANCE;
        BindingProvider provider34 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target34.class), singleton34, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider34);
        }
        SingleConverter singleConverter = SingleConverter.INSTANCE;
        // The third Binding argument is the literal 1 in every entry. Nothing in this method reads
        // it back, so what it means is decided by Binding and the code that consumes it, not here.
        BindingProvider provider35 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target35.class), singleConverter, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider35);
        }
        Singleton36 singleton36 = Singleton36.INSTANCE;
        BindingProvider provider36 = AudioStreamMapper.bind(new Binding(ClassKey.of(StateHolder.class), singleton36, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider36);
        }
        Singleton37 singleton37 = Singleton37.INSTANCE;
        BindingProvider provider37 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target37.class), singleton37, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider37);
        }
        Singleton38 singleton38 = Singleton38.INSTANCE;
        BindingProvider provider38 = AudioStreamMapper.bind(new Binding(ClassKey.of(SortModel.class), singleton38, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider38);
        }
        Singleton39 singleton39 = Singleton39.INSTANCE;
        BindingProvider provider39 = AudioStreamMapper.bind(new Binding(ClassKey.of(SetupParams.class), singleton39, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider39);
        }
        Singleton40 singleton40 = Singleton40.INSTANCE;
        BindingProvider provider40 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target40.class), singleton40, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider40);
        }
        SingletonFactory singletonFactory = SingletonFactory.INSTANCE;
        // Reading SingletonFactory.INSTANCE initializes that class if it is not yet initialized.
        // That initialization is the only code of the factory that this method itself triggers;
        // the factory is only stored in the Binding, never called here.
        BindingProvider provider41 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target41.class), singletonFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider41);
        }
        Singleton42 singleton42 = Singleton42.INSTANCE;
        BindingProvider provider42 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target42.class), singleton42, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider42);
        }
        Singleton43 singleton43 = Singleton43.INSTANCE;
        BindingProvider provider43 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target43.class), singleton43, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider43);
        }
        HomeRoleFactory homeRoleFactory = HomeRoleFactory.INSTANCE;
        BindingProvider provider44 = AudioStreamMapper.bind(new Binding(ClassKey.of(FilterModel.class), homeRoleFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider44);
        }
        TypeKeyedMapper typeKeyedMapper = TypeKeyedMapper.INSTANCE;
        BindingProvider provider45 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target45.class), typeKeyedMapper, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider45);
        }
        Singleton46 singleton46 = Singleton46.INSTANCE;
        BindingProvider provider46 = AudioStreamMapper.bind(new Binding(ClassKey.of(PathContentFactory.class), singleton46, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider46);
        }
        Singleton47 singleton47 = Singleton47.INSTANCE;
        BindingProvider provider47 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target47.class), singleton47, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider47);
        }
        ScreenStateMapper screenStateMapper = ScreenStateMapper.INSTANCE;
        // The factory is read into a local before the Binding is built. If that class's
        // initialization fails, ExceptionInInitializerError stops the method at this entry, after
        // entries 1 to 47 have already been handled.
        BindingProvider provider48 = AudioStreamMapper.bind(new Binding(ClassKey.of(ScreenState.class), screenStateMapper, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider48);
        }
        Singleton49 singleton49 = Singleton49.INSTANCE;
        BindingProvider provider49 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target49.class), singleton49, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider49);
        }
        Singleton50 singleton50 = Singleton50.INSTANCE;
        BindingProvider provider50 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target50.class), singleton50, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider50);
        }
        Singleton51 singleton51 = Singleton51.INSTANCE;
        BindingProvider provider51 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target51.class), singleton51, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider51);
        }
        Singleton52 singleton52 = Singleton52.INSTANCE;
        BindingProvider provider52 = AudioStreamMapper.bind(new Binding(ClassKey.of(TileConfig.class), singleton52, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider52);
        }
        Singleton53 singleton53 = Singleton53.INSTANCE;
        BindingProvider provider53 = AudioStreamMapper.bind(new Binding(ClassKey.of(FolderSource.class), singleton53, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider53);
        }
        Singleton54 singleton54 = Singleton54.INSTANCE;
        BindingProvider provider54 = AudioStreamMapper.bind(new Binding(ClassKey.of(SettingsStore.class), singleton54, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider54);
        }
        Singleton55 singleton55 = Singleton55.INSTANCE;
        BindingProvider provider55 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target55.class), singleton55, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider55);
        }
        Singleton56 singleton56 = Singleton56.INSTANCE;
        BindingProvider provider56 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target56.class), singleton56, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider56);
        }
        QuadrupleCombiner quadrupleCombiner = QuadrupleCombiner.INSTANCE;
        // With isEnabled() false for every call, this method still makes all 140 bind calls,
        // including this one for Target57, and adds nothing. Each returned provider becomes
        // unreachable once its local is no longer used.
        BindingProvider provider57 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target57.class), quadrupleCombiner, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider57);
        }
        Singleton58 singleton58 = Singleton58.INSTANCE;
        BindingProvider provider58 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target58.class), singleton58, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider58);
        }
        Singleton59 singleton59 = Singleton59.INSTANCE;
        BindingProvider provider59 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target59.class), singleton59, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider59);
        }
        ComponentBindingLambda componentBindingLambda = ComponentBindingLambda.INSTANCE;
        BindingProvider provider60 = AudioStreamMapper.bind(new Binding(ClassKey.of(FeatureFlags2.class), componentBindingLambda, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider60);
        }
        Singleton61 singleton61 = Singleton61.INSTANCE;
        BindingProvider provider61 = AudioStreamMapper.bind(new Binding(ClassKey.of(PairHolder2.class), singleton61, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider61);
        }
        Singleton62 singleton62 = Singleton62.INSTANCE;
        BindingProvider provider62 = AudioStreamMapper.bind(new Binding(ClassKey.of(AnalyticsDelegate.class), singleton62, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider62);
        }
        DatabaseBindings databaseBindings = DatabaseBindings.INSTANCE;
        // Locals such as databaseBindings only name the shared instance for the next line. They
        // add no caching, and each INSTANCE field is read exactly once per run.
        BindingProvider provider63 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target63.class), databaseBindings, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider63);
        }
        Singleton64 singleton64 = Singleton64.INSTANCE;
        BindingProvider provider64 = AudioStreamMapper.bind(new Binding(ClassKey.of(LookModel.class), singleton64, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider64);
        }
        Singleton65 singleton65 = Singleton65.INSTANCE;
        BindingProvider provider65 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target65.class), singleton65, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider65);
        }
        Singleton66 singleton66 = Singleton66.INSTANCE;
        BindingProvider provider66 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target66.class), singleton66, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider66);
        }
        Singleton67 singleton67 = Singleton67.INSTANCE;
        BindingProvider provider67 = AudioStreamMapper.bind(new Binding(ClassKey.of(AppComponents.class), singleton67, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider67);
        }
        Singleton68 singleton68 = Singleton68.INSTANCE;
        BindingProvider provider68 = AudioStreamMapper.bind(new Binding(ClassKey.of(SettingsStore2.class), singleton68, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider68);
        }
        Singleton69 singleton69 = Singleton69.INSTANCE;
        BindingProvider provider69 = AudioStreamMapper.bind(new Binding(ClassKey.of(PreferenceStoreHolder.class), singleton69, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider69);
        }
        Singleton70 singleton70 = Singleton70.INSTANCE;
        // provider70 ends the first half: 70 of the 140 entries are done and 70 remain.
        BindingProvider provider70 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target70.class), singleton70, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider70);
        }
        Singleton71 singleton71 = Singleton71.INSTANCE;
        BindingProvider provider71 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target71.class), singleton71, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider71);
        }
        Singleton72 singleton72 = Singleton72.INSTANCE;
        BindingProvider provider72 = AudioStreamMapper.bind(new Binding(ClassKey.of(InsetsAnimator.class), singleton72, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider72);
        }
        Singleton73 singleton73 = Singleton73.INSTANCE;
        BindingProvider provider73 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target73.class), singleton73, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider73);
        }
        Singleton74 singleton74 = Singleton74.INSTANCE;
        BindingProvider provider74 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target74.class), singleton74, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider74);
        }
        LockScreenComponentFactory lockScreenComponentFactory = LockScreenComponentFactory.INSTANCE;
        // The same registry reference goes to every bind call, every isEnabled() call and every
        // add. All 140 entries therefore act on the one object passed to invoke or registerAll.
        BindingProvider provider75 = AudioStreamMapper.bind(new Binding(ClassKey.of(SettingsHolder.class), lockScreenComponentFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider75);
        }
        Singleton76 singleton76 = Singleton76.INSTANCE;
        BindingProvider provider76 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target76.class), singleton76, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider76);
        }
        Singleton77 singleton77 = Singleton77.INSTANCE;
        BindingProvider provider77 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target77.class), singleton77, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider77);
        }
        Singleton78 singleton78 = Singleton78.INSTANCE;
        BindingProvider provider78 = AudioStreamMapper.bind(new Binding(ClassKey.of(StorageContext.class), singleton78, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider78);
        }
        DependencyResolver dependencyResolver = DependencyResolver.INSTANCE;
        BindingProvider provider79 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target79.class), dependencyResolver, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider79);
        }
        Singleton80 singleton80 = Singleton80.INSTANCE;
        BindingProvider provider80 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target80.class), singleton80, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider80);
        }
        Singleton81 singleton81 = Singleton81.INSTANCE;
        BindingProvider provider81 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target81.class), singleton81, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider81);
        }
        StateFactory stateFactory = StateFactory.INSTANCE;
        // registerAll can also be called directly with a ComponentRegistry, skipping invoke's
        // cast. The registrations are the same, but no UNIT value is returned.
        BindingProvider provider82 = AudioStreamMapper.bind(new Binding(ClassKey.of(NotificationDotsRecord.class), stateFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider82);
        }
        Singleton83 singleton83 = Singleton83.INSTANCE;
        BindingProvider provider83 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target83.class), singleton83, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider83);
        }
        Singleton84 singleton84 = Singleton84.INSTANCE;
        BindingProvider provider84 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target84.class), singleton84, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider84);
        }
        Singleton85 singleton85 = Singleton85.INSTANCE;
        BindingProvider provider85 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target85.class), singleton85, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider85);
        }
        Singleton86 singleton86 = Singleton86.INSTANCE;
        BindingProvider provider86 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target86.class), singleton86, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider86);
        }
        Singleton87 singleton87 = Singleton87.INSTANCE;
        BindingProvider provider87 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target87.class), singleton87, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider87);
        }
        Singleton88 singleton88 = Singleton88.INSTANCE;
        BindingProvider provider88 = AudioStreamMapper.bind(new Binding(ClassKey.of(GridSettings.class), singleton88, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider88);
        }
        // AppDependenciesProvider exposes its shared object through a lowercase instance field
        // rather than INSTANCE. ComponentFactory, ServiceFactory and ViewStateFactory below do the
        // same, so an edited block for any of these four must keep that field name.
        AppDependenciesProvider appDependenciesProvider = AppDependenciesProvider.instance;
        BindingProvider provider89 = AudioStreamMapper.bind(new Binding(ClassKey.of(IconCache.class), appDependenciesProvider, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider89);
        }
        Singleton90 singleton90 = Singleton90.INSTANCE;
        BindingProvider provider90 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target90.class), singleton90, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider90);
        }
        Singleton91 singleton91 = Singleton91.INSTANCE;
        BindingProvider provider91 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target91.class), singleton91, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider91);
        }
        Singleton92 singleton92 = Singleton92.INSTANCE;
        BindingProvider provider92 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target92.class), singleton92, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider92);
        }
        Singleton93 singleton93 = Singleton93.INSTANCE;
        BindingProvider provider93 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target93.class), singleton93, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider93);
        }
        Singleton94 singleton94 = Singleton94.INSTANCE;
        BindingProvider provider94 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target94.class), singleton94, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider94);
        }
        Singleton95 singleton95 = Singleton95.INSTANCE;
        BindingProvider provider95 = AudioStreamMapper.bind(new Binding(ClassKey.of(ShortcutDependencies.class), singleton95, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider95);
        }
        Singleton96 singleton96 = Singleton96.INSTANCE;
        BindingProvider provider96 = AudioStreamMapper.bind(new Binding(ClassKey.of(SurveyState.class), singleton96, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider96);
        }
        Singleton97 singleton97 = Singleton97.INSTANCE;
        BindingProvider provider97 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target97.class), singleton97, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider97);
        }
        ComponentFactory componentFactory = ComponentFactory.instance;
        // ComponentFactory is the second of the four factories read through lowercase instance. It
        // is distinct from ComponentFactory2 and ComponentFactory4, which use INSTANCE, and from
        // ComponentFactory3, which appears later as a key.
        BindingProvider provider98 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target98.class), componentFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider98);
        }
        Singleton99 singleton99 = Singleton99.INSTANCE;
        BindingProvider provider99 = AudioStreamMapper.bind(new Binding(ClassKey.of(GridConfig.class), singleton99, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider99);
        }
        ServiceFactory serviceFactory = ServiceFactory.instance;
        // provider100 marks 100 entries done and 40 left. ServiceFactory, the third factory read
        // through lowercase instance, fills this slot.
        BindingProvider provider100 = AudioStreamMapper.bind(new Binding(ClassKey.of(InsetsSettings.class), serviceFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider100);
        }
        ProviderFactoryFunction providerFactoryFunction = ProviderFactoryFunction.INSTANCE;
        BindingProvider provider101 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target101.class), providerFactoryFunction, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider101);
        }
        ComponentFactory4 componentFactory4 = ComponentFactory4.INSTANCE;
        BindingProvider provider102 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target102.class), componentFactory4, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider102);
        }
        Singleton103 singleton103 = Singleton103.INSTANCE;
        BindingProvider provider103 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target103.class), singleton103, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider103);
        }
        Singleton104 singleton104 = Singleton104.INSTANCE;
        BindingProvider provider104 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target104.class), singleton104, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider104);
        }
        Singleton105 singleton105 = Singleton105.INSTANCE;
        BindingProvider provider105 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target105.class), singleton105, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider105);
        }
        Singleton106 singleton106 = Singleton106.INSTANCE;
        BindingProvider provider106 = AudioStreamMapper.bind(new Binding(ClassKey.of(OnboardingDependencies.class), singleton106, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider106);
        }
        ViewStateFactory viewStateFactory = ViewStateFactory.instance;
        // ViewStateFactory is the last factory read through lowercase instance. Every remaining
        // entry reads INSTANCE.
        BindingProvider provider107 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target107.class), viewStateFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider107);
        }
        Singleton108 singleton108 = Singleton108.INSTANCE;
        BindingProvider provider108 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target108.class), singleton108, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider108);
        }
        Singleton109 singleton109 = Singleton109.INSTANCE;
        BindingProvider provider109 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target109.class), singleton109, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider109);
        }
        Singleton110 singleton110 = Singleton110.INSTANCE;
        BindingProvider provider110 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target110.class), singleton110, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider110);
        }
        Singleton111 singleton111 = Singleton111.INSTANCE;
        BindingProvider provider111 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target111.class), singleton111, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider111);
        }
        Singleton112 singleton112 = Singleton112.INSTANCE;
        BindingProvider provider112 = AudioStreamMapper.bind(new Binding(ClassKey.of(Wrapper.class), singleton112, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider112);
        }
        Singleton113 singleton113 = Singleton113.INSTANCE;
        BindingProvider provider113 = AudioStreamMapper.bind(new Binding(ClassKey.of(ThemeSettings2.class), singleton113, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider113);
        }
        MixedPairConverter mixedPairConverter = MixedPairConverter.INSTANCE;
        // No locking is done here. If another thread changes the registry during the run, each
        // entry sees whatever state exists at the moment of its own bind and isEnabled() calls.
        BindingProvider provider114 = AudioStreamMapper.bind(new Binding(ClassKey.of(SizeSpec.class), mixedPairConverter, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider114);
        }
        Singleton115 singleton115 = Singleton115.INSTANCE;
        BindingProvider provider115 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target115.class), singleton115, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider115);
        }
        Singleton116 singleton116 = Singleton116.INSTANCE;
        BindingProvider provider116 = AudioStreamMapper.bind(new Binding(ClassKey.of(ShowParams.class), singleton116, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider116);
        }
        Singleton117 singleton117 = Singleton117.INSTANCE;
        BindingProvider provider117 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target117.class), singleton117, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider117);
        }
        Singleton118 singleton118 = Singleton118.INSTANCE;
        BindingProvider provider118 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target118.class), singleton118, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider118);
        }
        Singleton119 singleton119 = Singleton119.INSTANCE;
        BindingProvider provider119 = AudioStreamMapper.bind(new Binding(ClassKey.of(TargetHolder.class), singleton119, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider119);
        }
        Singleton120 singleton120 = Singleton120.INSTANCE;
        BindingProvider provider120 = AudioStreamMapper.bind(new Binding(ClassKey.of(SearchParams.class), singleton120, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider120);
        }
        Singleton121 singleton121 = Singleton121.INSTANCE;
        BindingProvider provider121 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target121.class), singleton121, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider121);
        }
        Singleton122 singleton122 = Singleton122.INSTANCE;
        // ValueHolder here and ValueHolder2 at entry 11 are different class literals. So are
        // AppComponents and AppComponents2, and SettingsStore and SettingsStore2; similar names do
        // not make them the same key.
        BindingProvider provider122 = AudioStreamMapper.bind(new Binding(ClassKey.of(ValueHolder.class), singleton122, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider122);
        }
        Singleton123 singleton123 = Singleton123.INSTANCE;
        BindingProvider provider123 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target123.class), singleton123, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider123);
        }
        Singleton124 singleton124 = Singleton124.INSTANCE;
        BindingProvider provider124 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target124.class), singleton124, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider124);
        }
        Singleton125 singleton125 = Singleton125.INSTANCE;
        BindingProvider provider125 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target125.class), singleton125, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider125);
        }
        Singleton126 singleton126 = Singleton126.INSTANCE;
        BindingProvider provider126 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target126.class), singleton126, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider126);
        }
        ContextProviderFactory contextProviderFactory = ContextProviderFactory.INSTANCE;
        // Each check is a plain if with no else. A disabled registry produces no log, counter or
        // exception here, so the only sign that an entry was skipped is that its provider is
        // missing from the registry.
        BindingProvider provider127 = AudioStreamMapper.bind(new Binding(ClassKey.of(ContextProvider.class), contextProviderFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider127);
        }
        Singleton128 singleton128 = Singleton128.INSTANCE;
        BindingProvider provider128 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target128.class), singleton128, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider128);
        }
        Singleton129 singleton129 = Singleton129.INSTANCE;
        BindingProvider provider129 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target129.class), singleton129, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider129);
        }
        ResultMapper resultMapper = ResultMapper.INSTANCE;
        BindingProvider provider130 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target130.class), resultMapper, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider130);
        }
        Singleton131 singleton131 = Singleton131.INSTANCE;
        BindingProvider provider131 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target131.class), singleton131, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider131);
        }
        Singleton132 singleton132 = Singleton132.INSTANCE;
        BindingProvider provider132 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target132.class), singleton132, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider132);
        }
        Singleton133 singleton133 = Singleton133.INSTANCE;
        // The key slot takes any class literal, including ones named like factories, such as
        // WeatherWidgetFactory here, PathContentFactory earlier and ComponentFactory3 next.
        BindingProvider provider133 = AudioStreamMapper.bind(new Binding(ClassKey.of(WeatherWidgetFactory.class), singleton133, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider133);
        }
        Singleton134 singleton134 = Singleton134.INSTANCE;
        BindingProvider provider134 = AudioStreamMapper.bind(new Binding(ClassKey.of(WidgetContext.class), singleton134, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider134);
        }
        Singleton135 singleton135 = Singleton135.INSTANCE;
        BindingProvider provider135 = AudioStreamMapper.bind(new Binding(ClassKey.of(ComponentFactory3.class), singleton135, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider135);
        }
        Singleton136 singleton136 = Singleton136.INSTANCE;
        BindingProvider provider136 = AudioStreamMapper.bind(new Binding(ClassKey.of(ContextBinding2.class), singleton136, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider136);
        }
        Singleton137 singleton137 = Singleton137.INSTANCE;
        BindingProvider provider137 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target137.class), singleton137, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider137);
        }
        HolderFactory holderFactory = HolderFactory.INSTANCE;
        // The method returns void and keeps no record of what it added. A caller that needs to
        // know which providers went in must ask the registry afterwards.
        BindingProvider provider138 = AudioStreamMapper.bind(new Binding(ClassKey.of(Holder.class), holderFactory, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider138);
        }
        Singleton139 singleton139 = Singleton139.INSTANCE;
        BindingProvider provider139 = AudioStreamMapper.bind(new Binding(ClassKey.of(ServiceBundle.class), singleton139, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider139);
        }
        Singleton140 singleton140 = Singleton140.INSTANCE;
        // provider140 is the last entry. After it the method returns normally, having made 140
        // bind calls and between 0 and 140 add calls, depending on what isEnabled() reported for
        // each entry.
        BindingProvider provider140 = AudioStreamMapper.bind(new Binding(ClassKey.of(Target140.class), singleton140, 1), registry);
        if (registry.isEnabled()) {
            registry.add(provider140);
        }
    }

    /**
     * Only forwards the literal 1 to NumberedBase and sets no fields of its own, so every
     * instance, including INSTANCE, behaves the same.
     */
    public ModuleRegistrar() {
        super(1);
    }
}
