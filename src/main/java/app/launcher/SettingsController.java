package app.launcher;

import android.content.Context;

/**
 * The home feed's settings controller (ScreenHost's appData): the feed it shows (settingsFeed, a
 * FeedStore), the feed source a refresh re-attaches, and the OnboardingManager flags a refresh or a
 * dialog button sets (scheduler and settings are that one flag store); dispatch publishes a state
 * event on the event bus and keeps its value as the current state.
 */
public final class SettingsController {
    public final Context context;
    public final Object settingsFeed;
    public final FeedSource feedSource;
    public final OnboardingManager scheduler;
    public final OnboardingManager settings;
    public final EventBus eventBus;
    public final State state = new State();
    // the feed request a refresh attached last
    public FeedRequest attachedFeed;

    public SettingsController(Context context, Object settingsFeed, FeedSource feedSource, OnboardingManager flags, EventBus eventBus) {
        this.context = context;
        this.settingsFeed = settingsFeed;
        this.feedSource = feedSource;
        this.scheduler = flags;
        this.settings = flags;
        this.eventBus = eventBus;
    }

    public final void attachFeed(FeedRequest request) {
        this.attachedFeed = request;
    }

    public final void dispatch(StateEvent event) {
        this.state.value = event.value;
        eventBus.post(event, this);
    }

    /** The current state value (what OnboardingViewLambda re-dispatches). */
    public static final class State {
        public Object value;
    }
}
