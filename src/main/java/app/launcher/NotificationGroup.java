/*
 * Captures the parts of a posted notification's ranking and channel that matter for comparison, so
 * two snapshots can be tested for a change. The ranking constructor reads each attribute only when
 * its FeatureFlags switch is on and otherwise stores a fixed default, then normalises importance
 * to a level from 1 to 4. The other constructor takes the same twelve values ready-made. equals
 * and hashCode use the same fields, but compare smart replies and actions only by count, and the
 * conversation shortcut only by id and only when its flag is on.
 */
package app.launcher;

import android.app.NotificationChannel;
import android.content.pm.ShortcutInfo;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.List;

import app.EmptyLists;

public final class NotificationGroup {

    public static final NotificationGroupCompanion Companion = new NotificationGroupCompanion();
    public final boolean canShowBadge;
    public final String channelId;
    public final CharSequence channelName;
    public final ShortcutInfo conversationShortcut;
    public final boolean hasUserSetImportance;
    /**
     * Normalised level from 1 to 4 when built from a ranking; the twelve-value constructor stores
     * whatever it is given.
     */
    public final int importance;
    public final boolean isAmbientSuppressed;
    public final boolean isSuspended;
    public final String parentChannelId;
    /**
     * Both lists are compared and hashed by size alone, so groups whose replies differ in content
     * but not in number are equal.
     */
    public final List smartActions;
    public final List smartReplies;
    public final int userSentiment;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Cheap size and flag checks run before the string comparisons; any mismatch returns
        // false.
        if (!(obj instanceof NotificationGroup)
                || this.smartActions.size() != ((NotificationGroup) obj).smartActions.size()
                || this.smartReplies.size() != ((NotificationGroup) obj).smartReplies.size()
                || this.canShowBadge != ((NotificationGroup) obj).canShowBadge
                || this.isSuspended != ((NotificationGroup) obj).isSuspended
                || this.isAmbientSuppressed != ((NotificationGroup) obj).isAmbientSuppressed
                || !StringUtils.areEqual(this.channelId, ((NotificationGroup) obj).channelId)
                || !StringUtils.areEqual(this.parentChannelId, ((NotificationGroup) obj).parentChannelId)
                || !StringUtils.areEqual(this.channelName, ((NotificationGroup) obj).channelName)
                || this.hasUserSetImportance != ((NotificationGroup) obj).hasUserSetImportance
                || this.userSentiment != ((NotificationGroup) obj).userSentiment
                || this.importance != ((NotificationGroup) obj).importance) {
            return false;
        }
        // With the flag on, shortcuts match by id only, and a missing shortcut is treated as a
        // null id.
        if (FeatureFlags.useConversationShortcut) {
            ShortcutInfo shortcutInfo = this.conversationShortcut;
            String str = null;
            String id = shortcutInfo != null ? shortcutInfo.getId() : null;
            ShortcutInfo shortcutInfo2 = ((NotificationGroup) obj).conversationShortcut;
            if (shortcutInfo2 != null) {
                str = shortcutInfo2.getId();
            }
            if (!StringUtils.areEqual(id, str)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.channelId;
        int i = 0;
        // Each boolean contributes 1231 or 1237, the values Boolean.hashCode uses, folded with
        // multiplier 31; all three true gives ((1231*31+1231)*31+1231)*31 before the channel id is
        // added.
        int hashCode = (((((this.canShowBadge ? 1231 : 1237) * 31) + (this.isSuspended ? 1231 : 1237)) * 31)
                + (this.isAmbientSuppressed ? 1231 : 1237)) * 31;
        // A null channel id contributes 0, as do a null parent id and a null name below.
        if (str != null) {
            i = str.hashCode();
        }
        int i2 = (hashCode + i) * 31;
        String str2 = this.parentChannelId;
        int hashCode2 = (i2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        CharSequence charSequence = this.channelName;
        int i3 = (((((((hashCode2 + (charSequence != null ? charSequence.hashCode() : 0)) * 31)
                + (this.hasUserSetImportance ? 1231 : 1237)) * 31)
                + this.userSentiment) * 31)
                + this.smartReplies.size()) * 31;
        int size = ((this.smartActions.size() + i3) * 31) + this.importance;
        if (FeatureFlags.useConversationShortcut) {
            ShortcutInfo shortcutInfo = this.conversationShortcut;
            // The shortcut id joins the hash only when the flag is on and a shortcut exists, in
            // step with the id test in equals.
            if (shortcutInfo != null) {
                return (size * 31) + shortcutInfo.getId().hashCode();
            }
        }
        return size;
    }

    public NotificationGroup(boolean z, boolean z2, boolean z3, String str, String str2, CharSequence charSequence, boolean z4, int i, List list, List list2, int i2, ShortcutInfo shortcutInfo) {
        this.canShowBadge = z;
        this.isSuspended = z2;
        this.isAmbientSuppressed = z3;
        this.channelId = str;
        this.parentChannelId = str2;
        this.channelName = charSequence;
        this.hasUserSetImportance = z4;
        this.userSentiment = i;
        this.smartReplies = list;
        this.smartActions = list2;
        this.importance = i2;
        this.conversationShortcut = shortcutInfo;
    }

    public NotificationGroup(StatusBarNotification sbn, NotificationListenerService.Ranking ranking) {
        NotificationChannel notificationChannel;
        // Without channel support every group counts as badge-capable; the suspended and ambient
        // flags default to false when ranking data is off.
        boolean z2 = !FeatureFlags.useChannels || ranking.canShowBadge();
        boolean z3 = FeatureFlags.useRanking && ranking.isSuspended();
        // Only bit 0x100 of the suppressed visual effects is tested; a mask of 0x104 gives true,
        // 0x004 gives false.
        boolean z4 = FeatureFlags.useRanking && (ranking.getSuppressedVisualEffects() & 0x100) == 256;
        // Each channel-derived value is null when its flag is off or the ranking has no channel;
        // the channel is fetched again for each field.
        String id = (!FeatureFlags.useChannels || (notificationChannel = ranking.getChannel()) == null) ? null : notificationChannel.getId();
        String parentChannelId = (!FeatureFlags.useParentChannel || (notificationChannel = ranking.getChannel()) == null) ? null : notificationChannel.getParentChannelId();
        CharSequence channelName = null;
        if (FeatureFlags.useChannels && (notificationChannel = ranking.getChannel()) != null) {
            channelName = notificationChannel.getName();
        }
        // User-set importance is read only when smart replies are enabled, and is false when there
        // is no channel.
        boolean z = FeatureFlags.useSmartReplies && (notificationChannel = ranking.getChannel()) != null
                && notificationChannel.hasUserSetImportance();
        int userSentiment2 = FeatureFlags.useRanking ? ranking.getUserSentiment() : 0;
        // Null or disabled reply and action lists become the shared empty list, so size() in
        // equals and hashCode never meets null.
        List emptyLists = EmptyLists.empty;
        List smartReplies2 = FeatureFlags.useSmartReplies ? ranking.getSmartReplies() : null;
        if (smartReplies2 == null) {
            smartReplies2 = emptyLists;
        }
        List smartActions2 = FeatureFlags.useSmartReplies ? ranking.getSmartActions() : null;
        if (smartActions2 == null) {
            smartActions2 = emptyLists;
        }
        // Map channel importance, or the legacy notification priority, to a level from 1 to 4
        int i = 1;
        if (FeatureFlags.useChannels) {
            // Importance 4 and 5 both collapse to 4, and any value outside 0 to 5 keeps the
            // starting level 1.
            int importance2 = ranking.getImportance();
            if (importance2 == 0 || importance2 == 1) {
                i = 1;
            } else if (importance2 == 2) {
                i = 2;
            } else if (importance2 == 3) {
                i = 3;
            } else if (importance2 == 4 || importance2 == 5) {
                i = 4;
            }
        } else {
            // Legacy priority -1 gives 2, 0 gives 3, and 1 or 2 give 4; -2, or any other value,
            // leaves level 1.
            int i2 = sbn.getNotification().priority;
            if (i2 == -1) {
                i = 2;
            } else if (i2 == 0) {
                i = 3;
            } else if (i2 == 1 || i2 == 2) {
                i = 4;
            }
        }
        // Java 17 needs this(...) first, so the values computed above are assigned here directly,
        // in the same order the other constructor takes them.
        this.canShowBadge = z2;
        this.isSuspended = z3;
        this.isAmbientSuppressed = z4;
        this.channelId = id;
        this.parentChannelId = parentChannelId;
        this.channelName = channelName;
        this.hasUserSetImportance = z;
        this.userSentiment = userSentiment2;
        this.smartReplies = smartReplies2;
        this.smartActions = smartActions2;
        this.importance = i;
        // Without the flag no shortcut is stored, and equals and hashCode ignore it anyway.
        this.conversationShortcut = FeatureFlags.useConversationShortcut ? ranking.getConversationShortcutInfo() : null;
    }
}
