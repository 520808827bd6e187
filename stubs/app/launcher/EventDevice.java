package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). The device part of an event (its state when it happened). No file reads its contents.
 */
public final class EventDevice {
}
