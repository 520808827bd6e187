/*
 * Keeps navigation state in a live-data holder and forwards it. Every state is posted, events also
 * go to the dispatcher's onEvent, and results hand their payload to onResult. Construction posts
 * the initial state.
 */
package app.launcher;

public final class NavigationViewModel implements Operation {
    public final StateLiveData stateLiveData = new StateLiveData();
    public final NavigationDispatcher dispatcher = new NavigationDispatcher();

    public NavigationViewModel() {
        updateState(Operation.INITIAL_STATE);
    }

    public final void updateState(NavigationState state) {
        this.stateLiveData.postValue(state);
        if (state instanceof NavigationEvent) {
            this.dispatcher.onEvent((NavigationEvent) state);
        } else if (state instanceof NavigationResult) {
            this.dispatcher.onResult(((NavigationResult) state).payload);
        }
    }
}
