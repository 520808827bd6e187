package app.launcher;

/**
 * A one-off UI event a screen model sends to its view through an EventRelay's channel.
 */
public interface UiEvent {
}
