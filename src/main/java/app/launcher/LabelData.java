package app.launcher;

/**
 * A local that AssistantIconSync.applySuggestion's suspension state keeps across a suspension
 * point; no caller reads members of it.
 */
public final class LabelData {
}
