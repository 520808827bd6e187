package app.launcher;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Whether a screen's items can be selected, per screen host: getState(host) is the host's switch,
 * made (enabled) on first ask; NowPlayingHolder's long press turns it off for its host. It is also the screens'
 * HolderProvider: a host's holder is its switch, which ClockFeedItem's long press collapses (turns off).
 */
public final class SelectionModel implements HolderProvider {
    public final Map<ScreenHost, State> states = new WeakHashMap<>();

    public State getState(ScreenHost host) {
        State state = states.get(host);
        if (state == null) {
            state = new State();
            states.put(host, state);
        }
        return state;
    }

    @Override
    public State getHolder(ScreenHost screen) {
        return getState(screen);
    }

    /** One host's selection switch. */
    public static final class State implements HolderProvider.Holder {
        public boolean enabled = true;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public void setExpanded(boolean expanded) {
            setEnabled(expanded);
        }
    }
}
