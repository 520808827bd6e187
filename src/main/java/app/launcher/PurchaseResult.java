package app.launcher;

/**
 * Base of a purchase flow's outcome (R8 merged it into ReminderRunner, a name that also stands for
 * IndicatorWidthProperty's float property): FailedResult is the failed outcome.
 */
public abstract class PurchaseResult {
}
