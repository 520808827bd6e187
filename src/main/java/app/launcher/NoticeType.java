package app.launcher;

/**
 * The kinds of home-screen notice the Pro purchase manager builds and posts on the event bus.
 */
public enum NoticeType {
    PURCHASE_VERIFICATION_FAILED,
    PURCHASE_VERIFIED,
    PRO_PROMOTION
}
