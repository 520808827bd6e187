package app.launcher;

import kotlin.coroutines.Continuation;

public final class UndoBarHostCreator extends SearchDialogState {

	public final DeviceProfile cacheStore;
	public final ScreenHost dataSource;
	public final AppRepository scheduler;
	public final WallpaperStore logger;
	public final IconModel dispatcher;
	/** The bar shown last (on home), hidden when the state is dismissed. */
	public UndoBarHost shown;

	public UndoBarHostCreator(ScreenHost dataSource, DeviceProfile cacheStore,
						 AppRepository scheduler, WallpaperStore logger, IconModel dispatcher) {
		this.dataSource = dataSource;
		this.cacheStore = cacheStore;
		this.scheduler = scheduler;
		this.logger = logger;
		this.dispatcher = dispatcher;
	}

	@Override
	public final Object execute(WidgetHost host, Continuation continuation) {
		// Each call builds a new host from the same shared collaborators; the continuation is
		// unused.
		return new UndoBarHost(host, this, this.cacheStore, this.dataSource, this.scheduler, this.logger, this.dispatcher);
	}

	/** BACK or leaving home ends the mode: the bar hides and is taken out; the place it set stays stored. */
	@Override
	public void dispose() {
		if (this.shown != null) {
			this.shown.controller.hideBar();
		}
	}

}
