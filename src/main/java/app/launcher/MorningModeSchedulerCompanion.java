package app.launcher;

/**
 * MorningModeScheduler's Kotlin companion object; it holds no state.
 */
public final class MorningModeSchedulerCompanion {
}
