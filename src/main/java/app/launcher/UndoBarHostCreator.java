package app.launcher;

public final class UndoBarHostCreator extends CreatorBase {

	public final CacheStore cacheStore;
	public final ScreenHost dataSource;
	public final AppRepository scheduler;
	public final WallpaperStore logger;
	public final IconModel dispatcher;

	public UndoBarHostCreator(ScreenHost dataSource, CacheStore cacheStore,
						 AppRepository scheduler, WallpaperStore logger, IconModel dispatcher) {
		this.dataSource = dataSource;
		this.cacheStore = cacheStore;
		this.scheduler = scheduler;
		this.logger = logger;
		this.dispatcher = dispatcher;
	}

	@Override
	public final Object create(WidgetHost host, Continuation continuation) {
		// Each call builds a new host from the same shared collaborators; the continuation is
		// unused.
		return new UndoBarHost(host, this, this.cacheStore, this.dataSource, this.scheduler, this.logger, this.dispatcher);
	}

}
