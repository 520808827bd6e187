package app.launcher;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;

/**
 * A notification's text content, read once from its extras (NotificationItem.getContentState):
 * title, text, the body shown in the row (the big text of a BigTextStyle notification, else the
 * text; never null), the sub text, and the post time's text when the notification shows it.
 * cacheHash/cache keep the last formatted time suffix (NotificationItem.bindSubtitle).
 */
public final class ContentState {
    public final CharSequence title;
    public final CharSequence text;
    public final CharSequence body;
    public final String subtitle;
    public final ContentText contentTimeText;
    public CharSequence cacheHash;
    public String cache;
    /** The name a batch summary lists this notification under (DeferredSource.postSummary): its title. */
    public final String groupKey;

    public ContentState(NotificationItem entry, Context context, String template, Bundle extras) {
        this.title = extras.getCharSequence(Notification.EXTRA_TITLE);
        this.text = extras.getCharSequence(Notification.EXTRA_TEXT);
        CharSequence bigText = Notification.BigTextStyle.class.getName().equals(template)
                ? extras.getCharSequence(Notification.EXTRA_BIG_TEXT) : null;
        CharSequence body = bigText != null && bigText.length() != 0 ? bigText : this.text;
        this.body = body != null ? body : "";
        CharSequence subText = extras.getCharSequence(Notification.EXTRA_SUB_TEXT);
        this.subtitle = subText != null ? subText.toString() : null;
        long when = entry.notification.when;
        this.contentTimeText = when != 0 && extras.getBoolean(Notification.EXTRA_SHOW_WHEN)
                ? new ContentText(context, when) : null;
        this.groupKey = this.title != null ? this.title.toString() : null;
    }
}
