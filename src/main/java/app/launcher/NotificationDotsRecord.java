/*
 * Holds four references together as public final fields, each assigned once in the constructor;
 * the class has no behaviour of its own.
 */
package app.launcher;

public final class NotificationDotsRecord {
    public final DotsInfo first;
    public final KeyHandler second;
    public final FeatureFlags third;
    public final DiModuleE fourth;

    public NotificationDotsRecord(
            DotsInfo first,
            KeyHandler second,
            FeatureFlags third,
            DiModuleE fourth) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
