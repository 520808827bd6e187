package app.launcher;

/**
 * The popup's coroutine dispatchers as its builders pass them along (PagingPresenter to its PagedList
 * and ReplyPanel, ComponentBundle2); no file reads a member of it.
 */
public interface DispatcherProvider {
}
