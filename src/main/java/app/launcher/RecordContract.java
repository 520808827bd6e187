package app.launcher;

/**
 * A purchase record as the purchase screens read it (TaggedRecord implements it): the label is the
 * order number, the timestamp the purchase time and the path the product id (BrowserHelper.buildOrderSummary).
 */
public interface RecordContract {
    boolean isLinked();

    String getLabel();

    long getTimestamp();

    String getPath();

    String describe();
}
