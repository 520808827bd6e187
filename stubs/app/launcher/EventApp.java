package app.launcher;

/**
 * Stand-in for the crash-reporting SDK's report model, which no registry serves (Request.kt's builders fill it;
 * nothing is sent). The app part of an event (what the app was running when it happened). No file reads its contents.
 */
public final class EventApp {
}
