/*
 * Turns one posted notification into the final fields a launcher view can render: title line, body
 * text, conversation lines, action buttons, inline reply, large icon and big picture. All the work
 * happens in the constructor, which reads the Notification object, its extras bundle (meta) and
 * the style class name in a fixed order. Actions are gathered first so the reply action can be
 * picked and moved to the front. The MessagingStyle result (batch) is built next, because the
 * title, body and icon steps each prefer it when present. The two static helpers add text to the
 * pre-MessagingStyle body builder.
 */
package app.launcher;

import android.app.Notification;
import android.app.RemoteInput;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

import androidx.core.app.Person;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.IconCompat;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.NougatShortcutOpException;

import app.launcher.Koin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class RenderState implements KoinHolder {
    /**
     * Shared icon helper; its static loadPersonIconWithRoleBorder is the fallback when a messaging
     * Person has no loadable icon.
     */
    public static final IconFactory Companion = new IconFactory();
    public final CharSequence contentText;
    public final CharSequence bodyText;
    /**
     * ConversationLine entries taken from the messaging batch's payload; the empty list when no
     * batch was built or it had no payload, never null.
     */
    public final List messages;
    public final String pictureDescription;
    public final BitmapHolderDrawable picture;
    public final Drawable largeIcon;
    /**
     * Inline-reply owner chosen from the actions, or null when no action takes free-form remote
     * input.
     */
    public final DialogOwner replyAction;
    /**
     * Final button list with the reply action, if any, at index 0; platform or wearable actions,
     * then smart actions, then the caller's extra actions.
     */
    public final ArrayList actions;
    /**
     * Post time in epoch milliseconds, or the construction time when the entry has none.
     */
    public final long timestamp;
    /**
     * Lazily resolved IconStore, read only when a conversation shortcut icon is loaded.
     */
    public final ValueProvider shortcutManager;
    /**
     * Lazily resolved dependency that is cast to HostImpl to pick the density for the shortcut
     * icon.
     */
    public final ValueProvider apiLevelProvider;
    public final LazyProvider contentStyle;

    public RenderState(final NotificationItem entry, final Notification notification, final Bundle meta, final String style, final Context ctx, final NotificationGroup group, final Collection extraActions) {
        // Both providers take this instance as the KoinHolder, so nothing is resolved until
        // getValue is called in the icon step.
        this.shortcutManager = CollectionsExt.lazy(1, new KoinLazy(this, IconStore.class));
        this.apiLevelProvider = CollectionsExt.lazy(1, new KoinLazy(this, AnalyticsTracker.class));
        this.contentStyle = new LazyProvider(AtomicBooleanFactory.INSTANCE);
        final Long postTime = entry.postTime;
        // A null postTime falls back to System.currentTimeMillis, so the field always holds a
        // value.
        this.timestamp = postTime != null ? postTime.longValue() : System.currentTimeMillis();
        final ContentState contentState = entry.getContentState();
        final int tint = entry.getTintColor();
        // Starting candidate for contentText; the title step below may replace it with the
        // conversation title, drop it, or fall back to contentState.text.
        CharSequence title = meta.getCharSequence("android.title.big");
        final ArrayList actions = new ArrayList();
        // Before Nougat, wearable-extender actions are tried first. They are capped at three, and
        // any with a null title is skipped, so fewer than three may be added.
        if (!FeatureFlags.isNougatOrLater && notification.extras.containsKey("android.wearable.EXTENSIONS")) {
            final List<Notification.Action> wearableActions = new Notification.WearableExtender(notification).getActions();
            if (wearableActions != null && !wearableActions.isEmpty()) {
                final int count = Math.min(wearableActions.size(), 3);
                for (int i = 0; i < count; i++) {
                    final Notification.Action platformAction = wearableActions.get(i);
                    final CharSequence actionTitle = platformAction.title;
                    if (actionTitle != null) {
                        actions.add(new ReplyAction(platformAction, actionTitle, null, platformAction.actionIntent));
                    }
                }
            }
        }
        // The notification's own actions are used only when the wearable path added nothing, with
        // the same cap of three and the same null-title skip.
        if (actions.isEmpty()) {
            final Notification.Action[] platformActions = notification.actions;
            if (platformActions != null && platformActions.length != 0) {
                final int count = Math.min(platformActions.length, 3);
                for (int i = 0; i < count; i++) {
                    final Notification.Action platformAction = platformActions[i];
                    final CharSequence actionTitle = platformAction.title;
                    if (actionTitle != null) {
                        actions.add(new ReplyAction(platformAction, actionTitle, null, platformAction.actionIntent));
                    }
                }
            }
        }
        // At this point the list holds at most three actions, so the slots left for smart actions
        // are 4 minus that count, capped at 2. For example, 1 action gives 3, capped to 2, and 3
        // actions give 1.
        int spaceForMore = 4 - actions.size();
        if (spaceForMore > 2) {
            spaceForMore = 2;
        }
        // Smart actions are added only when the flag is on and the group has some. The count is
        // further limited by how many exist, and their icons are loaded as drawables.
        if (spaceForMore > 0 && !group.smartActions.isEmpty() && FeatureFlags.useSmartReplies) {
            spaceForMore = Math.min(group.smartActions.size(), spaceForMore);
            for (int i = 0; i < spaceForMore; i++) {
                final Notification.Action smartAction = (Notification.Action) group.smartActions.get(i);
                final CharSequence actionTitle = smartAction.title;
                final Icon icon = smartAction.getIcon();
                final Drawable drawable = icon != null ? icon.loadDrawable(ctx) : null;
                actions.add(new ReplyAction(smartAction, actionTitle, drawable, smartAction.actionIntent));
            }
        }
        // Caller-supplied actions go last with no cap, so the final list can exceed four entries.
        if (!extraActions.isEmpty()) {
            actions.addAll(extraActions);
        }
        // The first action that accepts free-form text input becomes the inline reply.
        DialogOwner replyAction = null;
        // The loop stops at the first action that has both a free-form RemoteInput and a non-null
        // intent. Entries whose platform action is null are skipped, and every element must be a
        // ReplyAction or the cast fails.
        if (!actions.isEmpty()) {
            Iterator it = actions.iterator();
            while (true) {
                if (it.hasNext()) {
                    final ReplyAction action = (ReplyAction) it.next();
                    final Notification.Action platformAction = action.action;
                    if (platformAction == null) {
                        continue;
                    }
                    final RemoteInput[] inputs = platformAction.getRemoteInputs();
                    if (inputs != null) {
                        RemoteInput input = null;
                        for (final RemoteInput candidate : inputs) {
                            if (candidate.getAllowFreeFormInput()) {
                                input = candidate;
                                break;
                            }
                        }
                        if (input != null && platformAction.actionIntent != null) {
                            List choices;
                            // The group's smart replies take priority over the RemoteInput's own
                            // choices. Missing choices become an empty list, and either source is
                            // cut to its first three. For example, five suggestions keep indices 0
                            // to 2.
                            if (group.smartReplies.isEmpty()) {
                                final CharSequence[] sources = input.getChoices();
                                choices = sources != null ? ArraysKt.toList(sources) : null;
                                if (choices == null) {
                                    choices = Collections.emptyList();
                                }
                            } else {
                                choices = (List) group.smartReplies;
                            }
                            if (choices.size() > 3) {
                                choices = choices.subList(0, 3);
                            }
                            replyAction = new DialogOwner(entry, action, platformAction, platformAction.actionIntent, input, choices);
                            break;
                        }
                    }
                } else {
                    break;
                }
            }
        }
        this.replyAction = replyAction;
        // Move the reply action to the front of the list.
        if (replyAction != null && !actions.isEmpty() && CallSupport.first((List) actions) != replyAction.primaryAction) {
            actions.remove(replyAction.primaryAction);
            actions.add(0, replyAction.primaryAction);
        }
        this.actions = actions;
        MessageGroup batch = null;
        // Conversation parsing runs only on Nougat or later and only for MessagingStyle. Any other
        // case leaves batch null, so the later steps use the plain-text paths.
        if (FeatureFlags.isNougatOrLater && Intrinsics.areEqual(style, "android.app.Notification$MessagingStyle")) {
            final int msgTint = entry.getTintColor();
            final Parcelable[] msgArray = meta.getParcelableArray("android.messages");
            if (msgArray != null) {
                CharSequence conversationTitle = meta.getCharSequence("android.conversationTitle");
                // Supplies a Person for sender groups that have none. It is built lazily, so it is
                // computed only if a null sender is actually reached.
                final ValueProvider conversationLineFallback = CollectionsExt.lazy(3, new MessagingUser(meta));
                final ArrayList parsed = ChatMessages.parse(msgArray);
                List groups;
                // With zero messages there are no groups. With one message there is a single
                // group, so the merge loop is skipped.
                if (parsed.size() < 2) {
                    if (!parsed.isEmpty()) {
                        final ChatMessage message = (ChatMessage) CallSupport.first(parsed);
                        groups = Collections.singletonList(new SenderGroup(message));
                    } else {
                        groups = Collections.emptyList();
                    }
                } else {
                    // Consecutive messages from the same sender are merged into one group.
                    final ArrayList grouped = new ArrayList(6);
                    SenderGroup current = null;
                    CharSequence currentKey = null;
                    // A sender is keyed by Person key, else by name; a null sender gets a null
                    // key. TextUtils.equals treats two nulls as equal, so consecutive null-sender
                    // messages merge. For example, senders A, A, B, A give three groups.
                    for (final Object obj : parsed) {
                        final ChatMessage message = (ChatMessage) obj;
                        final Person sender = message.sender;
                        CharSequence key;
                        if (sender == null) {
                            key = null;
                        } else {
                            key = sender.getKey();
                            if (key == null) {
                                key = sender.getName();
                            }
                        }
                        if (current == null || !TextUtils.equals(key, currentKey)) {
                            current = new SenderGroup(message);
                            grouped.add(current);
                            currentKey = key;
                        } else {
                            current.messages.add(message);
                        }
                    }
                    groups = grouped;
                }
                final int size = groups.size();
                final boolean isGroupConversation = entry.isGroupConversation;
                // One sender group outside a group conversation is shown as a single combined body
                // rather than per-sender lines. Any other group count, or a group conversation,
                // takes the else branch.
                if (size == 1 && !isGroupConversation) {
                    final StringBuilder sb = new StringBuilder();
                    final SenderGroup senderGroup = (SenderGroup) CallSupport.single(groups);
                    Drawable icon;
                    final Person owner;
                    // The sender icon is loaded only on Pie or later. A missing or unloadable
                    // Person icon falls back to the generated icon from IconFactory.
                    if (FeatureFlags.isPieOrLater && (owner = senderGroup.sender) != null) {
                        final IconCompat iconCompat = owner.getIcon();
                        if (iconCompat == null || (icon = iconCompat.loadDrawable(ctx)) == null) {
                            icon = IconFactory.loadPersonIconWithRoleBorder(ctx, owner, msgTint, false);
                        }
                    } else {
                        icon = null;
                    }
                    // An empty conversation title is replaced by the sender's name, or by the
                    // fallback Person's name when the group has no sender.
                    if (conversationTitle == null || conversationTitle.length() == 0) {
                        Person titlePerson = senderGroup.sender;
                        if (titlePerson == null) {
                            titlePerson = (Person) conversationLineFallback.getValue();
                        }
                        conversationTitle = titlePerson != null ? titlePerson.getName() : null;
                    }
                    final int lastIndex = CollectionsExt.lastIndex(senderGroup.messages);
                    int i = 0;
                    for (final Object obj : senderGroup.messages) {
                        final int i2 = i + 1;
                        // The counter goes negative only if it wraps past Integer.MAX_VALUE; that
                        // case is handed to throwIndexOverflow.
                        if (i < 0) {
                            CollectionsExt.throwIndexOverflow();
                            throw null;
                        }
                        sb.append(((ChatMessage) obj).text);
                        // Newlines go only between messages, so two messages "hi" and "ok" give
                        // "hi\nok" with no trailing break.
                        if (i != lastIndex) {
                            sb.append('\n');
                        }
                        i = i2;
                    }
                    batch = new MessageGroup(icon, conversationTitle, sb, Collections.emptyList());
                } else {
                    // Only the last six sender groups are shown.
                    final ArrayList lines = new ArrayList();
                    // The start index is max(size - 6, 0). For example, 9 groups show indices 3 to
                    // 8, and 4 groups show all four.
                    int i = groups.size() - 6;
                    if (i < 0) {
                        i = 0;
                    }
                    final int count = groups.size();
                    for (; i < count; i++) {
                        final SenderGroup senderGroup = (SenderGroup) groups.get(i);
                        Person person = senderGroup.sender;
                        if (person == null) {
                            person = (Person) conversationLineFallback.getValue();
                        }
                        final ArrayList items = senderGroup.messages;
                        CollectionsExt.lastIndex(items);
                        Drawable drawable;
                        if (person != null) {
                            final IconCompat iconCompat = person.getIcon();
                            if (iconCompat == null || (drawable = iconCompat.loadDrawable(ctx)) == null) {
                                // Line avatars use the role-border icon with the last argument
                                // true, while the single-sender and first-sender icons pass false.
                                drawable = IconFactory.loadPersonIconWithRoleBorder(ctx, person,
                                        entry.getTintColor(), true);
                            }
                        } else {
                            drawable = null;
                        }
                        final CharSequence name = person != null ? person.getName() : null;
                        // Each line's text is that group's messages joined with newlines through
                        // NewlineJoiner.
                        final String body = CallSupport.joinToString(items,
                                "\n", null, null,
                                NewlineJoiner.INSTANCE, 30);
                        lines.add(new ConversationLine(drawable, name, body));
                    }
                    Drawable drawable;
                    // In a one-to-one chat the header icon comes from the first group that has a
                    // sender. In a group conversation it comes from the notification's large icon
                    // instead.
                    if (!isGroupConversation) {
                        SenderGroup firstWithSender = null;
                        for (final Object obj : groups) {
                            if (((SenderGroup) obj).sender != null) {
                                firstWithSender = (SenderGroup) obj;
                                break;
                            }
                        }
                        final Person owner;
                        if (firstWithSender != null && (owner = firstWithSender.sender) != null) {
                            final IconCompat iconCompat = owner.getIcon();
                            if (iconCompat == null || (drawable = iconCompat.loadDrawable(ctx)) == null) {
                                drawable = IconFactory.loadPersonIconWithRoleBorder(ctx, owner, msgTint, false);
                            }
                        } else {
                            drawable = null;
                        }
                    } else {
                        final Icon groupIcon = notification.getLargeIcon();
                        drawable = groupIcon != null ? groupIcon.loadDrawable(ctx) : null;
                    }
                    // The multi-line batch has a null body, so bodyText becomes the empty string
                    // and the text appears only through the conversation lines.
                    batch = new MessageGroup(drawable, conversationTitle, null, lines);
                }
            }
        }
        final List payload = batch != null ? (List) batch.payload : null;
        this.messages = payload != null ? payload : Collections.emptyList();
        final CharSequence batchTitle;
        // Title priority runs as follows. A non-empty batch text wins. Otherwise a non-empty big
        // title is kept unless it equals contentState.title, in which case it is dropped to null.
        // Otherwise contentState.text is used.
        if (batch != null && (batchTitle = (CharSequence) batch.text) != null && batchTitle.length() != 0) {
            title = (CharSequence) batch.text;
        } else if (title != null && title.length() != 0) {
            if (Intrinsics.areEqual(contentState.title, title)) {
                title = null;
            }
        } else {
            title = contentState.text;
        }
        // Sub-text is used alone when the title is empty. Otherwise it is joined to the title
        // through the concatenation_dot string resource.
        final CharSequence textToShow = meta.getCharSequence("android.subText");
        if (textToShow != null && textToShow.length() != 0) {
            if (title == null || title.length() == 0) {
                title = textToShow;
            } else {
                title = ctx.getString(R.string.concatenation_dot, title, textToShow);
            }
        }
        this.contentText = title;
        CharSequence body;
        // A batch from the messaging path supplies the body directly, with null turned into "".
        // Only without a batch is the spannable builder filled from the style extras.
        if (batch != null) {
            body = (CharSequence) batch.body;
            if (body == null) {
                body = "";
            }
        } else {
            final SpannableStringBuilder sb = new SpannableStringBuilder();
            body = sb;
            boolean handled = false;
            // Conversations for Android Auto carry their messages in the car extender.
            if (!FeatureFlags.isNougatOrLater && FeatureFlags.isMarshmallowOrLater && meta.containsKey("android.car.EXTENSIONS")) {
                final Notification.CarExtender.UnreadConversation conversation = new Notification.CarExtender(notification).getUnreadConversation();
                if (conversation != null) {
                    final String[] participants = conversation.getParticipants();
                    final String[] messages = conversation.getMessages();
                    if (participants != null && participants.length != 0 && messages != null && messages.length != 0) {
                        final StringBuilder senderName = new StringBuilder();
                        int i2 = 0;
                        // Non-empty participant names are joined with ", " and appended in bold.
                        // StyleSpan(1) is Typeface.BOLD, and a blank line follows before the
                        // messages.
                        for (String s : participants) {
                            if (!(s == null || s.length() == 0)) {
                                senderName.append(s);
                                if (i2 < conversation.getParticipants().length - 1) {
                                    senderName.append(", ");
                                }
                            }
                            i2++;
                        }
                        if (senderName.length() > 0) {
                            sb.append(senderName, new StyleSpan(1), 0).append('\n');
                            if (!(messages.length == 0)) {
                                sb.append('\n');
                            }
                        }
                        i2 = 0;
                        for (String s : messages) {
                            if (s != null && s.length() != 0) {
                                sb.append(s);
                                if (i2 < messages.length - 1) {
                                    SchemaDatabase.appendSeparator(sb);
                                }
                            }
                            i2++;
                        }
                        // The summary text is still appended after car-extender messages; on
                        // Nougat or later the helper adds nothing.
                        appendSummaryText(meta, sb);
                        handled = true;
                    }
                }
            }
            // Style-based body: InboxStyle lists its text lines, BigText and BigPicture prefer
            // android.bigText over android.text, and every other style, or no style, uses
            // android.text alone.
            if (!handled) {
                if (style != null) {
                    switch (style) {
                        case "android.app.Notification$InboxStyle": {
                            final CharSequence[] inboxLines = meta.getCharSequenceArray("android.textLines");
                            if (inboxLines != null && inboxLines.length != 0) {
                                int index = 0;
                                for (final CharSequence line : inboxLines) {
                                    if (line != null && line.length() != 0) {
                                        sb.append(line);
                                        // The separator is added only when a non-empty line is not
                                        // the last entry, so an empty last line can leave a
                                        // trailing separator after the previous line.
                                        if (index < inboxLines.length - 1) {
                                            SchemaDatabase.appendSeparator(sb);
                                        }
                                    }
                                    index++;
                                }
                            }
                            appendSummaryText(meta, sb);
                            break;
                        }
                        case "android.app.Notification$BigTextStyle":
                        case "android.app.Notification$BigPictureStyle": {
                            final CharSequence bigText = meta.getCharSequence("android.bigText");
                            if (bigText != null && bigText.length() != 0) {
                                sb.append(bigText);
                            } else {
                                appendText(meta, sb);
                            }
                            appendSummaryText(meta, sb);
                            break;
                        }
                        default:
                            appendText(meta, sb);
                            break;
                    }
                } else {
                    appendText(meta, sb);
                }
            }
            // TextAppearanceSpans from the source app are stripped, so its text sizes and colours
            // do not carry into this body. Bold StyleSpans are kept.
            final TextAppearanceSpan[] spans = sb.getSpans(0, sb.length(), TextAppearanceSpan.class);
            for (final TextAppearanceSpan span : spans) {
                sb.removeSpan(span);
            }
        }
        this.bodyText = body;
        // Icon sources in order: conversation shortcut, messaging sender, big-picture or large icon,
        // and finally the tinted small icon.
        Drawable loadShortcutIcon = null;
        // The conversation shortcut icon is tried first when the flag is on. Any exception from
        // LauncherApps is wrapped in NougatShortcutOpException and then caught, leaving the icon
        // null so the next source is tried.
        if (FeatureFlags.useConversationShortcut) {
            final ShortcutInfo shortcut = group.conversationShortcut;
            if (shortcut != null) {
                try {
                    final IconStore iconStore = (IconStore) this.shortcutManager.getValue();
                    final int density = ((HostImpl) this.apiLevelProvider.getValue()).pickDensityBucket();
                    try {
                        loadShortcutIcon = ((AccountAccessor) iconStore).launcherApps.getShortcutIconDrawable(shortcut, density);
                    } catch (Exception e) {
                        throw new NougatShortcutOpException(1, null, e);
                    }
                } catch (NougatShortcutOpException e) {
                    loadShortcutIcon = null;
                }
            }
        }

        final boolean isBigPicture = Intrinsics.areEqual(style, "android.app.Notification$BigPictureStyle");
        if (loadShortcutIcon == null) {
            // Next in order comes the messaging batch icon. For BigPictureStyle it is then
            // android.largeIcon.big, and for other styles, or when that key is absent, the
            // notification's large icon on Marshmallow or later.
            if ((batch != null ? (Drawable) batch.icon : null) != null) {
                loadShortcutIcon = (Drawable) batch.icon;
            } else if (isBigPicture) {
                if (meta.containsKey("android.largeIcon.big")) {
                    final Parcelable bigIcon = meta.getParcelable("android.largeIcon.big");
                    if (bigIcon != null) {
                        // The big large icon may be an Icon (readable on Marshmallow or later) or
                        // a Bitmap (wrapped directly). Any other type yields null and falls
                        // through to the small icon.
                        if (FeatureFlags.isMarshmallowOrLater && bigIcon instanceof Icon) {
                            loadShortcutIcon = ((Icon) bigIcon).loadDrawable(ctx);
                        } else if (bigIcon instanceof Bitmap) {
                            loadShortcutIcon = new BitmapHolderDrawable((Bitmap) bigIcon);
                        } else {
                            loadShortcutIcon = null;
                        }
                    } else {
                        loadShortcutIcon = null;
                    }
                } else {
                    final Icon icon;
                    if (FeatureFlags.isMarshmallowOrLater && (icon = notification.getLargeIcon()) != null) {
                        loadShortcutIcon = icon.loadDrawable(ctx);
                    } else {
                        loadShortcutIcon = null;
                    }
                }
            } else {
                final Icon icon;
                if (FeatureFlags.isMarshmallowOrLater && (icon = notification.getLargeIcon()) != null) {
                    loadShortcutIcon = icon.loadDrawable(ctx);
                } else {
                    loadShortcutIcon = null;
                }
            }
        }

        // Last resort: the small icon on Marshmallow or later, else the bundled bell drawable. It
        // is wrapped with FgBgColors, where -1 is opaque white as an ARGB int and the background
        // is the entry's tint.
        if (loadShortcutIcon == null) {
            final Icon smallIcon;
            Drawable result;
            if (FeatureFlags.isMarshmallowOrLater && (smallIcon = notification.getSmallIcon()) != null) {
                result = smallIcon.loadDrawable(ctx);
            } else {
                result = null;
            }
            if (result == null) {
                result = DrawableLoader.getDrawable(ctx, R.drawable.ic_bell);
            }
            final int iconTint = entry.getTintColor();
            final FgBgColors colors = new FgBgColors(-1, iconTint);
            final Drawable wrapped = DrawableCompat.wrap(result);
            loadShortcutIcon = new ScalableDrawable(wrapped, colors, 0.5F);
        }

        this.largeIcon = loadShortcutIcon;
        final Bitmap pictureBitmap;
        // A picture is attached only for BigPictureStyle with a non-null android.picture bitmap;
        // otherwise picture is null.
        if (isBigPicture && meta.containsKey("android.picture")
                && (pictureBitmap = (Bitmap) meta.getParcelable("android.picture")) != null) {
            this.picture = new BitmapHolderDrawable(pictureBitmap);
        } else {
            this.picture = null;
        }

        // The picture description is read only for BigPictureStyle and only while the
        // conversation-shortcut flag is on, else null.
        this.pictureDescription = isBigPicture && FeatureFlags.useConversationShortcut
                ? meta.getString("android.pictureContentDescription") : null;
        ColorStateList.valueOf(ColorUtils.compositeColors(ColorUtils.setAlphaComponent(-1, (int) (255 * 0.92F)), tint));
    }

    /**
     * Appends the summary line below the body; only used before Nougat.
     */
    public static void appendSummaryText(final Bundle meta, final SpannableStringBuilder builder) {
        // Summary text is appended only before Nougat, and a separator goes before it only when
        // the builder already has content.
        if (FeatureFlags.isNougatOrLater) return;
        CharSequence summaryText = meta.getCharSequence("android.summaryText");
        if (summaryText == null || summaryText.length() == 0) {
            return;
        }
        if (builder.length() > 0) {
            SchemaDatabase.appendSeparator(builder);
        }
        builder.append(summaryText);
    }

    /**
     * Appends the notification's plain text, if any.
     */
    public static void appendText(final Bundle meta, final SpannableStringBuilder builder) {
        // Null or empty android.text leaves the builder unchanged, so the body can end up empty.
        CharSequence text = meta.getCharSequence("android.text");
        if (text == null || text.length() == 0) {
            return;
        }
        builder.append(text);
    }

    @Override
    public final Koin getKoin() {
        return ServiceLocator.koin();
    }
}
