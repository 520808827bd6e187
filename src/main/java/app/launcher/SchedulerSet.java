package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The app's dispatcher pair for a tile sheet: Dispatchers.Main and Dispatchers.IO. */
public final class SchedulerSet implements SchedulerProvider {
    @Override
    public CoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    @Override
    public CoroutineDispatcher background() {
        return Dispatchers.getIO();
    }
}
