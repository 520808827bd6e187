package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;

/** The dispatchers a tile sheet's list does its work on: main for the views, background for loading. */
public interface SchedulerProvider {
    CoroutineDispatcher main();

    CoroutineDispatcher background();
}
