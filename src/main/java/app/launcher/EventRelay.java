package app.launcher;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/**
 * Carries UiEvents from a screen model to its view: events are sent into channel (buffered, so a
 * sender never waits on a slow view) and the view collects them.
 */
public final class EventRelay {
    public final Channel channel = ChannelKt.Channel(Channel.UNLIMITED, BufferOverflow.SUSPEND, null);
}
