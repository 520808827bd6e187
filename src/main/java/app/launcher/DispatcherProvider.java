package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The coroutine dispatchers as builders pass them along (PagingPresenter to its PagedList and
 * ReplyPanel, ComponentBundle2, WeatherRepository); io() is the one for disk and network work.
 */
public interface DispatcherProvider {
    default CoroutineDispatcher io() {
        return Dispatchers.getIO();
    }
}
