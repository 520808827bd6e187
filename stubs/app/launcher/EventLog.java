package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). The log part of an event (the lines logged before it). No file reads its contents.
 */
public final class EventLog {
}
