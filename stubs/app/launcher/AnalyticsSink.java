package app.launcher;

/**
 * Stand-in for the analytics SDK's connector interface (what the remote-config personalization
 * code gets from its provider), which no registry serves. Callers cast it to AnalyticsLogger to
 * log; nothing is sent.
 */
public interface AnalyticsSink {
}
