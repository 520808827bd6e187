/*
 * Wraps one posted StatusBarNotification together with its NotificationGroup (channel data,
 * importance, badge and suppression state) and fixes the flags, key hash and a 0–3 sortRank in the
 * constructor. Display data is built lazily: getContentState through a LazyProvider and
 * getRenderState through an AtomicReference. bindContent, bindSubtitle and bindExpanded copy that
 * data into view holders. dismiss and triggerContent both end in cancelWithReason, which records
 * the first dismiss reason and cancels through the current NotificationListener. Ordering uses
 * compareWith (also behind compareTo), with compareForSort adding group-summary and sort-key tiers
 * in front, while equals and hashCode depend only on the notification key.
 */
package app.launcher;

import launcher.DeferredSource;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.EmptyList;
import kotlin.collections.SetsKt;

import launcher.PackageInfoBase;

/**
 * compareTo casts its argument to NotificationItem, so comparing an item with any other type
 * throws ClassCastException.
 */
public final class NotificationItem implements NotificationModel, Comparable {
    public static final NotificationItemCompanion Companion = new NotificationItemCompanion();
    /**
     * These strings are Android's promo, system, progress, error and service category values; a
     * non-messaging item in one of them keeps sortRank 1 instead of rising to 2.
     */
    public static final Set ignoredCategories = SetsKt.setOf(new String[]{"promo",
            "sys", "progress", "err", "service"});
    /**
     * Template class names, read from the "android.template" extra, that count as standard
     * layouts; any other non-null template drops the item to sortRank 0.
     */
    public static final Set messagingStyles = SetsKt.setOf(new String[]{"android.app.Notification$Style",
            "android.app.Notification$MessagingStyle", "android.app.Notification$BigTextStyle",
            "android.app.Notification$InboxStyle", "android.app.Notification$BigPictureStyle",
            "android.app.Notification$DecoratedCustomViewStyle"});
    public final ValueProvider actionList;
    /**
     * Holds the RenderState once getRenderState first builds it; it starts empty.
     */
    public final AtomicReference cache;
    public final String category;
    public final Context context;
    public boolean dismissed;
    /**
     * Set together with dismissTime on the first cancelWithReason call only, so later calls keep
     * the first reason and time.
     */
    public Integer dismissReason;
    public final boolean dismissible;
    public Long dismissTime;
    public Long hiddenTime;
    public final boolean isGroupConversation;
    public final boolean isGroupSummary;
    /**
     * Computed once from the listener key; hashCode returns it, and equals and isSameNotification
     * check it before comparing the key strings.
     */
    public final int keyHash;
    /**
     * Produces the ContentState returned by getContentState on first access.
     */
    public final LazyProvider lazyState;
    public final Long postTime;
    public final boolean messagingStyle;
    public final NotificationGroup group;
    public final Collection messages;
    public final Notification notification;
    public final Bundle extras;
    public final StatusBarNotification statusBarNotification;
    public final String template;
    /**
     * Package name plus user handle of the poster; openAppSettings compares its user with the
     * caller's.
     */
    public final PackageKey userKey;
    public final boolean wearable;
    public final int sortRank;

    /**
     * Copy constructor driven by bit flags: bit 2 keeps the source item's group and bit 4 keeps
     * its messages, otherwise the arguments are used. For example, i = 6 keeps both and i = 2
     * keeps the group but takes the new collection; the copy is never wearable.
     */
    public NotificationItem(NotificationItem notificationItem, NotificationGroup notificationGroup, Collection collection, int i) {
        this(
                notificationItem.context,
                notificationItem.statusBarNotification,
                (i & 2) != 0 ? notificationItem.group : notificationGroup,
                (i & 4) != 0 ? notificationItem.messages : collection,
                false);
    }

    /**
     * notificationGroup must be non-null because its fields are read here. statusBarNotification
     * is assigned before getKey is called for keyHash, and template and category are set before
     * messagingStyle reads them.
     */
    public NotificationItem(Context context, StatusBarNotification statusBarNotification, NotificationGroup notificationGroup, Collection collection, boolean z) {
        this.context = context;
        this.statusBarNotification = statusBarNotification;
        this.postTime = Long.valueOf(statusBarNotification.getPostTime());
        this.group = notificationGroup;
        this.messages = collection;
        this.wearable = z;
        this.userKey = new PackageKey(statusBarNotification.getPackageName(), statusBarNotification.getUser());
        Notification notification = this.statusBarNotification.getNotification();
        this.notification = notification;
        Bundle bundle = notification.extras;
        this.extras = bundle;
        // Notification.Builder stores the style's class name under this extra; it is null when no
        // style was applied.
        this.template = bundle.getString("android.template");
        this.category = this.notification.category;
        this.keyHash = getKey().hashCode();
        // A summary needs both a group key and FLAG_GROUP_SUMMARY (512); the flag without a group
        // does not count.
        this.isGroupSummary = (this.notification.getGroup() == null || (this.notification.flags & 512) != 512) ? false : true;
        // FLAG_ONGOING_EVENT (2) makes the item non-dismissible, so dismiss returns false for it.
        this.dismissible = (this.notification.flags & 2) != 2 ? true : false;
        this.lazyState = new LazyProvider(new CustomViewSource(this, 0));
        this.cache = new AtomicReference();
        // Any of three signals marks an item as messaging: a conversation shortcut on the group,
        // CATEGORY_MESSAGE, or the MessagingStyle template.
        this.messagingStyle = (notificationGroup.conversationShortcut == null && !CoroutineUtils.areEqual(this.category, Notification.CATEGORY_MESSAGE) && !CoroutineUtils.areEqual(this.template, Notification.MessagingStyle.class.getName())) ? false : true;
        // From Pie onward the explicit group-conversation extra decides. From Nougat up to Pie,
        // the presence of a conversation title stands in for it, and before Nougat the value is
        // always false. Non-messaging items are never group conversations.
        this.isGroupConversation = this.messagingStyle && ((FeatureFlags.isPieOrLater ? this.extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION) : !FeatureFlags.isNougatOrLater ? false : this.extras.containsKey(Notification.EXTRA_CONVERSATION_TITLE)));
        this.actionList = new LazyProvider(new CustomViewSource(this, 1));
        // 0 = suspended, ambient-suppressed or non-standard style; higher ranks sort first among the rest
        int sortRank = 1;
        // A null template counts as standard style; anything outside messagingStyles, or an
        // suspended or ambient-suppressed group, drops to rank 0.
        if ((this.template == null || messagingStyles.contains(this.template))
                && !notificationGroup.isSuspended
                && !notificationGroup.isAmbientSuppressed) {
            // Badge-less, non-dismissible or importance-1 items keep the default rank 1, as do
            // items in ignored categories.
            if (notificationGroup.canShowBadge) {
                // Example: a dismissible MessagingStyle chat with a badge and importance 3 reaches
                // rank 3. The same item in category "promo" without messaging reaches neither 3
                // nor 2, so it keeps 1. An item with a MediaStyle template gets 0 because that
                // template is outside messagingStyles.
                boolean lowImportance = notificationGroup.importance == 1;
                if (this.dismissible && !lowImportance) {
                    if (this.messagingStyle) {
                        sortRank = 3;
                    } else if (!CallSupport.containsItem(ignoredCategories, this.category)) {
                        sortRank = 2;
                    }
                }
            }
        } else {
            sortRank = 0;
        }
        this.sortRank = sortRank;
    }

    /**
     * The header title shows the app label from packageInfoBase, and the notification title goes
     * into the summary view. When z is false, both summary and body are hidden (GONE, 8), leaving
     * only label and subtitle. Messaging bodies get 3 lines and others 1; setMaxLines runs only on
     * a change because it requests a relayout.
     */
    public final void bindContent(PackageInfoBase packageInfoBase, TextViewHolder textViewHolder, boolean z) {
        CharSequence charSequence = getContentState().title;
        bindSubtitle(textViewHolder);
        textViewHolder.title.setText(packageInfoBase.getLabel());
        boolean z3 = !(charSequence == null || charSequence.length() == 0) && z;
        boolean z4 = getContentState().body.length() > 0 && z;
        textViewHolder.summary.setVisibility(z3 ? 0 : 8);
        if (z3) {
            textViewHolder.summary.setText(charSequence);
        }
        textViewHolder.body.setVisibility(z4 ? 0 : 8);
        if (z4) {
            TextView textView = textViewHolder.body;
            int i = this.messagingStyle ? 3 : 1;
            if (textView.getMaxLines() != i) {
                textView.setMaxLines(i);
            }
            textViewHolder.body.setText(getContentState().body);
        }
    }

    /**
     * z2 selects full RenderState data over the lighter ContentState, z3 enables the action and
     * reply chips, and z skips the first action when a reply action exists. Without z2 there is no
     * picture, no message rows and no chips, and the body text goes into the summary view instead.
     */
    public final void bindExpanded(AnalyticsTracker analyticsTracker, FontHolder featureFlags, Tagged tagged, RenderState renderState, ExpandedViewHolder expandedViewHolder, boolean z, boolean z2, boolean z3) {
        CharSequence charSequence3;
        if (z2) {
            charSequence3 = renderState.contentText;
        } else {
            charSequence3 = getContentState().title;
        }
        String str = getContentState().subtitle;
        boolean hasTitle = !(charSequence3 == null || charSequence3.length() == 0);
        // The title row shows the title when present and otherwise falls back to the subtitle
        // string; it is hidden only when both are empty.
        boolean z4 = hasTitle || !(str == null || str.length() == 0);
        TextView textView = expandedViewHolder.title;
        textView.setVisibility(z4 ? 0 : 8);
        if (z4) {
            textView.setText(hasTitle ? charSequence3 : str);
        }
        bindSubtitle(expandedViewHolder);
        BitmapHolderDrawable iconBitmap;
        if (z2) {
            iconBitmap = renderState.picture;
        } else {
            iconBitmap = null;
        }
        CharSequence charSequence;
        if (z2) {
            charSequence = renderState.bodyText;
        } else {
            charSequence = getContentState().body;
        }
        boolean z5 = iconBitmap != null;
        ImageView largeIcon = expandedViewHolder.largeIcon;
        // The large icon view is always made visible, even when renderState.largeIcon is null.
        largeIcon.setVisibility(0);
        largeIcon.setImageDrawable(renderState.largeIcon);
        TextView body = expandedViewHolder.body;
        TextView summary = expandedViewHolder.summary;
        if (z2) {
            summary.setVisibility(8);
            // In the z2 path renderState.bodyText is dereferenced without a null check.
            boolean showBody = charSequence.length() > 0;
            body.setVisibility(showBody ? 0 : 8);
            if (showBody) {
                body.setText(charSequence);
            }
        } else {
            boolean showSummary = !(charSequence == null || charSequence.length() == 0);
            summary.setVisibility(showSummary ? 0 : 8);
            if (showSummary) {
                summary.setText(charSequence);
            }
            body.setVisibility(8);
        }
        ImageView icon = expandedViewHolder.icon;
        icon.setVisibility(z5 ? 0 : 8);
        if (z5) {
            icon.setImageDrawable(iconBitmap);
            icon.setContentDescription(renderState.pictureDescription);
        }
        List list = renderState.messages;
        int size = list.size();
        ViewGroup viewGroup = expandedViewHolder.messageContainer;
        // setChildCount resizes the container to one row per message, creating rows through
        // LauncherQueryTask. Each row's tag must be a MessageViewHolder. Stale rows are removed
        // when messages are not shown.
        if (z2 && size != 0) {
            ViewUtils.setChildCount(viewGroup, size, new LauncherQueryTask(viewGroup, 7, analyticsTracker));
            for (int i = 0; i < size; i++) {
                ConversationLine messageItem = (ConversationLine) list.get(i);
                MessageViewHolder messageViewHolder = (MessageViewHolder) ViewGroupKt.get(viewGroup, i).getTag();
                Drawable messageIcon = messageItem.icon;
                messageViewHolder.icon.setImageDrawable(messageIcon);
                // The sender name goes into the row title and the message text into the row's tag
                // view; each is hidden when empty.
                boolean z6 = true ^ (messageItem.name == null || messageItem.name.length() == 0);
                messageViewHolder.title.setVisibility(z6 ? 0 : 8);
                if (z6) {
                    messageViewHolder.title.setText(messageItem.name);
                }
                boolean z7 = true ^ (messageItem.body == null || messageItem.body.length() == 0);
                messageViewHolder.tag.setVisibility(z7 ? 0 : 8);
                if (z7) {
                    messageViewHolder.tag.setText(messageItem.body);
                }
            }
        } else if (viewGroup.getChildCount() > 0) {
            viewGroup.removeAllViews();
        }
        ViewGroup viewGroup2 = expandedViewHolder.replyContainer;
        if (z2 && z3) {
            ArrayList arrayList = renderState.actions;
            DialogOwner dialogOwner = renderState.replyAction;
            // Example: 3 actions, a reply action with 2 labels and z true give i2 = 1 and
            // actionCount = 2. The result is 4 chips: actions[1] and actions[2] first, then the
            // two label chips.
            int i2 = (dialogOwner != null && z) ? 1 : 0;
            Context context = expandedViewHolder.root.getContext();
            int actionCount = arrayList.size() - i2;
            List labels;
            // Without a reply action, labels stays null and childCount equals actionCount, so the
            // label branch is never reached.
            if (dialogOwner != null) {
                labels = dialogOwner.labels;
            } else {
                labels = null;
            }
            ViewUtils.setChildCount(viewGroup2, (labels != null ? labels.size() : 0) + actionCount,
                    new LauncherQueryTask(context, 6, featureFlags));
            int childCount = viewGroup2.getChildCount();
            for (int i4 = 0; i4 < childCount; i4++) {
                if (i4 < actionCount) {
                    ReplyAction replyAction = (ReplyAction) arrayList.get(i4 + i2);
                    Chip chip = (Chip) ViewGroupKt.get(viewGroup2, i4);
                    chip.setText(replyAction.title);
                    chip.setTag(replyAction);
                    chip.setChipIcon(replyAction.icon);
                    chip.setChipStrokeWidth(0.0f);
                    chip.setOnClickListener(new LauncherClickHandler(this, tagged, renderState, replyAction, 0));
                } else {
                    // Only reply-label chips get a stroke; action chips are reset to width 0, so
                    // reused chips change style correctly when their role changes.
                    float dimension = DimenUtils.getDimension(context, R.dimen.notification_reply_chip_stroke_width);
                    CharSequence charSequence5 = (CharSequence) labels.get(i4 - actionCount);
                    Chip chip2 = (Chip) ViewGroupKt.get(viewGroup2, i4);
                    chip2.setText(charSequence5);
                    chip2.setTag(charSequence5);
                    chip2.setChipIcon(null);
                    chip2.setChipStrokeWidth(dimension);
                    chip2.setOnClickListener(new ReplyClickListener(tagged, dialogOwner, chip2, 1));
                }
            }
        } else if (viewGroup2.getChildCount() > 0) {
            viewGroup2.removeAllViews();
        }
    }

    /**
     * Non-dismissible items return false without recording a reason. Reason codes here are -2 for
     * wearable and -5 otherwise, while triggerContent uses -3 and -6.
     */
    public final boolean dismiss(Tagged tagged) {
        if (!this.dismissible) {
            return false;
        }
        return cancelWithReason(tagged, this.wearable ? -2 : -5);
    }

    @Override
    public final CharSequence getTitle() {
        return this.group.channelName;
    }

    @Override
    public final String getPackageName() {
        return this.statusBarNotification.getPackageName();
    }

    @Override
    public final PackageKey getUserKey(Analytics analytics) {
        return this.userKey;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final String getChannelId() {
        return this.group.channelId;
    }

    @Override
    public final int getSortOrder() {
        // Returns the channel importance, the third key in compareWith.
        return this.group.importance;
    }

    @Override
    public final boolean isDismissible() {
        return this.dismissible;
    }

    @Override
    public final Integer getIconResId() {
        // Returns group.userSentiment, the second key in compareWith.
        return this.group.userSentiment;
    }

    @Override
    public final boolean isMessaging() {
        return this.messagingStyle;
    }

    @Override
    public final boolean isTopPriority() {
        // True only for sortRank 0, the rank that compareWith places after all others.
        return this.sortRank == 0;
    }

    @Override
    public final int compareTo(Object obj) {
        return compareWith((NotificationItem) obj);
    }

    /**
     * Equality rests on the key alone; post time and group are ignored here, unlike in
     * isSameNotification.
     */
    @Override
    public final boolean equals(Object obj) {
        NotificationItem notificationItem;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationItem)) {
            notificationItem = null;
        } else {
            notificationItem = (NotificationItem) obj;
        }
        if (notificationItem == null) {
            return false;
        }
        String key = notificationItem.getKey();
        if (this.keyHash == notificationItem.keyHash && CoroutineUtils.areEqual(getKey(), key)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.keyHash;
    }

    @Override
    public final boolean hasChannelId() {
        // Reports whether the group carries a conversation shortcut, the same signal that makes an
        // item messaging in the constructor.
        return this.group.conversationShortcut != null;
    }

    @Override
    public final boolean isGrouped() {
        return this.isGroupSummary;
    }

    /**
     * Stricter than equals: a repost with the same key but a new post time, or a changed group,
     * counts as a different notification.
     */
    public final boolean isSameNotification(NotificationItem notificationItem) {
        if (this == notificationItem) {
            return true;
        }
        String key = notificationItem.getKey();
        if (this.keyHash != notificationItem.keyHash
                || !CoroutineUtils.areEqual(getKey(), key)
                || this.statusBarNotification.getPostTime() != notificationItem.statusBarNotification.getPostTime()
                || !CoroutineUtils.areEqual(this.group, notificationItem.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "Ln(cc=" + getContentState() + ")";
    }

    /**
     * Bit 8 makes messages an empty list instead of null, and bit 16 forces wearable to false. For
     * example, i = 24 yields empty messages and a non-wearable item.
     */
    public NotificationItem(Context context, StatusBarNotification statusBarNotification, NotificationGroup notificationGroup, boolean z, int i) {
        this(context, statusBarNotification, notificationGroup, (i & 8) != 0 ? EmptyList.INSTANCE : null, (i & 16) != 0 ? false : z);
    }

    /**
     * The bullet-prefixed time string is cached in the shared ContentState and keyed by the last
     * time text, so repeated binds reuse it. A null time text hides the subtitle.
     */
    public final void bindSubtitle(TextViewHolder textViewHolder) {
        ContentState contentState = getContentState();
        ContentText timeText = contentState.contentTimeText;
        String cache;
        if (timeText == null) {
            cache = null;
        } else {
            CharSequence charSequence = timeText.getText();
            // Reuse the formatted suffix while the time text is unchanged
            if (CoroutineUtils.areEqual(charSequence, contentState.cacheHash)) {
                cache = contentState.cache;
            } else {
                contentState.cacheHash = charSequence;
                cache = contentState.cache = " \u2022 " + charSequence;
            }
        }
        boolean z = !(cache == null || cache.length() == 0);
        TextView subtitle = textViewHolder.subtitle;
        subtitle.setVisibility(z ? 0 : 8);
        if (z) {
            subtitle.setText(cache);
        }
    }

    /**
     * The first call decides dismissReason and dismissTime, even when cancelling later fails.
     * tagged must be a NotificationDotsController, or the cast throws.
     */
    public final boolean cancelWithReason(Tagged tagged, int i) {
        if (this.dismissReason == null) {
            this.dismissReason = Integer.valueOf(i);
            this.dismissTime = Long.valueOf(System.currentTimeMillis());
        }
        ((NotificationDotsController) tagged).getClass();
        NotificationListener.Companion.getClass();
        NotificationListener hasActiveNotifications = NotificationListenerRef.getListener();
        // With no listener connected, the error is logged and false is returned, but the reason
        // recorded above stays set.
        if (hasActiveNotifications == null) {
            ErrorLogger.log(new IllegalStateException("Listener is null"));
            return false;
        }
        // Wearable items are snoozed through the listener's summaryBatcher instead of being
        // cancelled; nothing happens when the batcher is null.
        if (this.wearable) {
            DeferredSource deferredSource2 = hasActiveNotifications.summaryBatcher;
            if (deferredSource2 != null) {
                deferredSource2.snooze(this, false);
            }
        } else {
            try {
                // For a grouped child, the group's summary is cancelled first, then the item
                // itself. If either cancel throws, the listener drops the entry through
                // cancelEntry and the exception is logged, but true is still returned.
                if (!this.isGroupSummary && getGroupKey() != null) {
                    NotificationItem findGroupSummary = hasActiveNotifications.findGroupSummary(this);
                    if (findGroupSummary != null) {
                        hasActiveNotifications.cancelNotification(findGroupSummary.getKey());
                    }
                }
                hasActiveNotifications.cancelNotification(getKey());
            } catch (Exception e) {
                hasActiveNotifications.cancelEntry(this, null);
                ErrorLogger.log(e);
            }
        }
        return true;
    }

    public final String getKey() {
        return this.statusBarNotification.getKey();
    }

    /** The posting app's tag for this notification (with its id, what the app cancels it by); null when it set none. */
    public final String getTag() {
        return this.statusBarNotification.getTag();
    }

    /**
     * Null when the notification belongs to no group; cancelWithReason then skips the summary
     * lookup.
     */
    public final String getGroupKey() {
        return this.notification.getGroup();
    }

    public final ContentState getContentState() {
        return (ContentState) this.lazyState.getValue();
    }

    public final int getTintColor() {
        // Passes the notification's accent color, -1 (opaque white as an ARGB int) and a 3.0 ratio
        // to ColorContrast.ensureContrast.
        return ColorContrast.ensureContrast(this.notification.color, -1, 3.0d);
    }

    /**
     * Group summaries come first, because the negated Boolean.compare puts true ahead of false.
     * Next come items with a sort key, ordered by it, then items without one, and ties fall to
     * compareWith. Example: two non-summaries with keys "a" and "b" order as a before b, whatever
     * their ranks.
     */
    public final int compareForSort(NotificationItem notificationItem) {
        int compare = Boolean.compare(this.isGroupSummary, notificationItem.isGroupSummary);
        if (compare != 0) {
            return -compare;
        }
        String sortKey = this.notification.getSortKey();
        String sortKey2 = notificationItem.notification.getSortKey();
        if (sortKey != null) {
            if (sortKey2 == null) {
                return -1;
            }
            int compareTo = sortKey.compareTo(sortKey2);
            if (compareTo != 0) {
                return compareTo;
            }
        } else if (sortKey2 != null) {
            return 1;
        }
        return compareWith(notificationItem);
    }

    /**
     * Sorts descending by sortRank, userSentiment, importance, then items with a category before
     * those without, then newer `when` first. The key breaks remaining ties in ascending order, so
     * only items with equal keys compare as 0.
     */
    public final int compareWith(NotificationItem notificationItem) {
        int compareInts = CoroutineUtils.compare(this.sortRank, notificationItem.sortRank);
        if (compareInts != 0) {
            return -compareInts;
        }
        int compareInts2 = CoroutineUtils.compare(this.group.userSentiment, notificationItem.group.userSentiment);
        if (compareInts2 != 0) {
            return -compareInts2;
        }
        int compareInts3 = CoroutineUtils.compare(this.group.importance, notificationItem.group.importance);
        if (compareInts3 != 0) {
            return -compareInts3;
        }
        int compare = Boolean.compare(this.category == null, notificationItem.category == null);
        if (compare != 0) {
            return compare;
        }
        int compareLongs = CoroutineUtils.compareLongs(this.notification.when, notificationItem.notification.when);
        if (compareLongs != 0) {
            return -compareLongs;
        }
        return getKey().compareTo(notificationItem.getKey());
    }

    /**
     * The RenderState is built outside any lock, and compareAndSet installs it only if the cache
     * is still empty. If another thread already stored one, the loop returns the locally built
     * instance and leaves the stored one in place.
     */
    public final RenderState getRenderState() {
        RenderState renderState = (RenderState) this.cache.get();
        if (renderState != null) {
            return renderState;
        }
        RenderState renderState2 = new RenderState(this, this.notification, this.extras, this.template, this.context, this.group, this.messages);
        while (!this.cache.compareAndSet(null, renderState2)) {
            if (this.cache.get() != null) {
                return renderState2;
            }
        }
        return renderState2;
    }

    /**
     * Only the sizes of the smart action and smart reply lists are compared, not their contents.
     */
    public final boolean hasSameActions(NotificationItem notificationItem) {
        if (this.group.smartActions.size() == notificationItem.group.smartActions.size() && this.group.smartReplies.size() == notificationItem.group.smartReplies.size()) {
            return true;
        }
        return false;
    }

    /**
     * Uses the content intent and falls back to the full-screen intent. From Marshmallow on,
     * ActivityOptions built from the view are passed along. A cancelled PendingIntent is swallowed
     * and ends in the "app not available" toast with a false result.
     */
    public final boolean triggerContent(Tagged tagged, View view) {
        PendingIntent pendingIntent = this.notification.contentIntent;
        if (pendingIntent == null) {
            pendingIntent = this.notification.fullScreenIntent;
        }
        boolean z = false;
        if (pendingIntent != null) {
            boolean supportsSendOptions = FeatureFlags.isMarshmallowOrLater;
            try {
                if (supportsSendOptions) {
                    pendingIntent.send(this.context, 0, null, null, null, null, ActivityOptionsFactory.makeOptions(this.context, view));
                } else {
                    pendingIntent.send();
                }
                z = true;
            } catch (PendingIntent.CanceledException unused) {
            }
            if (z) {
                boolean z2 = false;
                // Only FLAG_AUTO_CANCEL notifications are dismissed after a successful launch,
                // with reason -3 for wearable or -6 otherwise.
                if ((this.notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    z2 = true;
                }
                if (z2) {
                    cancelWithReason(tagged, this.wearable ? -3 : -6);
                }
                return true;
            }
        }
        AudioStreamMapper.showToast(this.context, R.string.error_app_not_available, this.context, 0);
        return false;
    }

    /**
     * analytics must be an ItemHolderImpl. The method refuses items of another user and items
     * whose channel has no id.
     */
    public static boolean openAppSettings(NotificationItem notificationItem, Analytics analytics, View view) {
        if (!CoroutineUtils.areEqual(notificationItem.userKey.user, ((ItemHolderImpl) analytics).user)) {
            return false;
        }
        String str = notificationItem.group.channelId;
        if (str == null) {
            return false;
        }
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        Bundle bundle = new Bundle();
        // The channel id goes under the ":settings:fragment_args_key" name both as a top-level
        // extra and inside the ":settings:show_fragment_args" bundle.
        intent.putExtra(":settings:fragment_args_key", str);
        bundle.putString(":settings:fragment_args_key", str);
        intent.putExtra(":settings:show_fragment_args", bundle);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, notificationItem.userKey.packageName);
        ViewUtils.startActivity(notificationItem.context, intent, view);
        return true;
    }

    /** An ongoing notification (FLAG_ONGOING_EVENT) that the user can't dismiss while it runs. */
    @Override
    public final boolean isOngoing() {
        // Reads the same FLAG_ONGOING_EVENT bit that makes dismissible false in the constructor.
        return (this.notification.flags & Notification.FLAG_ONGOING_EVENT) != 0;
    }

    /** The user key the item was posted under (PagingPresenter looks its dots up by it). */
    public final PackageKey getUser() {
        return this.userKey;
    }

    /** The notification's sort key, or null (NotificationQueue orders its entries by it). */
    public final String sortKey() {
        return this.notification.getSortKey();
    }
}
