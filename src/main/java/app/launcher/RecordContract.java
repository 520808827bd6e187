package app.launcher;

/**
 * A purchase record as the purchase screens read it (TaggedRecord implements it): the label is the
 * order number and the timestamp the purchase time (BrowserHelper.buildOrderSummary).
 */
public interface RecordContract {
    boolean isLinked();

    String getLabel();

    long getTimestamp();

    String getPath();

    String describe();
}
