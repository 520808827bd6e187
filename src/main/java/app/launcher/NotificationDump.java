/*
 * Bundles several unrelated roles into one holder with four untyped slots (primary, secondary,
 * tertiary, result), and the constructor used fixes what each slot holds. One role is a scope
 * chain for script values, with local maps, a parent link and an interceptor. Others run Room
 * statements inside transactions, assemble a memory-region value or an executor bundle, track
 * animators, and record a throwable with its causes. Two constructors do their work up front: one
 * writes a text report of active notifications into result, and one indexes emoji metadata
 * codepoints. Each method casts the slots to the types its matching constructor stored, so calling
 * it on a differently built instance throws ClassCastException.
 */
package app.launcher;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Notification;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.core.SolverVariable;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import kotlin.Pair;

public final class NotificationDump implements PipelineStage {
    /**
     * The meaning of all four slots depends on the constructor, so check which one built an
     * instance before reading a slot.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object result;

    // The tag selects which set of containers this holder starts with.
    public NotificationDump(int tag) {
        // Any tag other than 2, 4, 7 or 10 leaves all four slots null.
        switch (tag) {
            case 2:
                // Tag 2 gives a 32-element SolverVariable array and three pools, each holding up
                // to 256 released objects.
                result = new SolverVariable[32];
                primary = new Pools.SimplePool(256);
                secondary = new Pools.SimplePool(256);
                tertiary = new Pools.SimplePool(256);
                break;
            case 4:
                primary = new ArrayMap();
                secondary = new SparseArray();
                tertiary = new LongObjectMap();
                result = new ArrayMap();
                break;
            case 7:
                primary = null;
                secondary = new ArrayList();
                tertiary = null;
                result = "";
                break;
            case 10:
                primary = new ArrayList();
                secondary = null;
                tertiary = null;
                // The listener gets this holder, so it can reach the ArrayList in primary that
                // trackAnimator fills.
                result = new AnimatorEndListener(8, this);
                break;
            default:
                break;
        }
    }

    /**
     * Writes only to the current scope and never consults the parent chain; names present in the
     * protected map in result are ignored silently, and a null value deletes the name instead of
     * storing null.
     */
    public final void putLocal(String str, ScriptValue scriptValue) {
        // Checking the protected names first means a protected name can be neither set nor
        // removed.
        if (((Map) result).containsKey(str)) {
            return;
        }
        if (scriptValue == null) {
            ((Map) tertiary).remove(str);
        } else {
            ((Map) tertiary).put(str, scriptValue);
        }
    }

    /**
     * Runs the statement held in result as a single update or delete inside a transaction.
     */
    public final void runInTransaction() {
        AppDatabase database = (AppDatabase) primary;
        database.assertNotMainThread();
        SupportSQLiteStatement statementAcquire = ((SharedSQLiteStatement) result).acquire();
        database.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            // The commit is marked only after the update returns, so an exception skips it and
            // endTransaction rolls the work back.
            database.setTransactionSuccessful();
        } finally {
            // The finally block always closes the transaction and returns the shared statement,
            // even when the update throws, so later callers can acquire it again.
            database.endTransaction();
            ((SharedSQLiteStatement) result).release(statementAcquire);
        }
    }

    /**
     * Same transaction pattern as runInTransaction, but uses the statement in tertiary and binds
     * its first parameter first.
     */
    public final void bindOptionalString(String str) {
        AppDatabase database = (AppDatabase) primary;
        database.assertNotMainThread();
        SupportSQLiteStatement statementAcquire = ((SharedSQLiteStatement) tertiary).acquire();
        // A null string is bound as SQL NULL because bindString does not accept null.
        if (str == null) {
            statementAcquire.bindNull(1);
        } else {
            statementAcquire.bindString(1, str);
        }
        database.beginTransaction();
        try {
            statementAcquire.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            ((SharedSQLiteStatement) tertiary).release(statementAcquire);
        }
    }

    /**
     * Searches this scope, then each parent through primary, until a root whose primary is null.
     */
    public final boolean isDefined(String str) {
        if (((Map) tertiary).containsKey(str)) {
            return true;
        }
        NotificationDump parent = (NotificationDump) primary;
        return parent != null && parent.isDefined(str);
    }

    /**
     * Returns the value from the nearest scope that holds the name, so a child value shadows a
     * parent value of the same name.
     */
    public final ScriptValue lookup(String str) {
        if (((Map) tertiary).containsKey(str)) {
            return (ScriptValue) ((Map) tertiary).get(str);
        }
        NotificationDump parent = (NotificationDump) primary;
        if (parent != null) {
            return parent.lookup(str);
        }
        // Reached only when no scope in the chain holds the name; for "x" the message is "x is not
        // defined".
        throw new IllegalArgumentException(String.format("%s is not defined", str));
    }

    public final ScriptValue intercept(ScriptValue scriptValue) {
        // The interceptor gets this scope, so names it reads or writes resolve against this
        // scope's chain.
        return ((ValueInterceptor) secondary).apply(this, scriptValue);
    }

    public final NotificationDump createChild() {
        // The child starts with empty maps, links back through primary, and shares this scope's
        // interceptor.
        return new NotificationDump(this, (ValueInterceptor) secondary);
    }

    /**
     * Collects the names of every missing required slot before failing, so one exception lists
     * them all; result is optional and may be null.
     */
    public final MemoryRegion build() {
        String str = "";
        if (((Long) this.primary) == null) {
            str = " baseAddress";
        }
        if (((Long) this.secondary) == null) {
            str = str + " size";
        }
        if (((String) this.tertiary) == null) {
            str = Utils.concatStrings(str, " name");
        }
        if (!str.isEmpty()) {
            // With baseAddress and name missing, str is " baseAddress name" and the message reads
            // "Missing required properties: baseAddress name".
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new MemoryRegion((Long) this.primary, (Long) this.secondary, (String) this.tertiary, (String) this.result);
    }

    @Override
    public final Object get() {
        // The four stages are resolved in slot order, and each get runs on every call, so nothing
        // is cached here.
        Executor executor = (Executor) ((Stage) this.primary).get();
        ClosableResource closableResource = (ClosableResource) ((Stage) this.secondary).get();
        Marker11 marker11 = (Marker11) ((Stage) this.tertiary).get();
        Dispatcher dispatcher = (Dispatcher) ((Stage) this.result).get();
        return new ExecutorBundle(executor, closableResource, marker11, dispatcher);
    }

    public final void trackAnimator(final int[] iArr, final ValueAnimator valueAnimator) {
        final Pair dialogPresenter = new Pair(iArr, valueAnimator);
        // Registers the shared listener from result on the animator, then records the state array
        // and animator together as a Pair.
        valueAnimator.addListener((Animator.AnimatorListener) result);
        ((ArrayList) primary).add(dialogPresenter);
    }

    /**
     * Assignment that updates an existing outer variable: if the name is not local but some
     * ancestor defines it, the write goes to that ancestor. Otherwise it is handled like putLocal.
     */
    public final void putWithParent(String str, ScriptValue scriptValue) {
        if (!((Map) tertiary).containsKey(str)) {
            NotificationDump parent = (NotificationDump) primary;
            // For example, if x exists only in the parent, the parent gets the new value and this
            // scope stays without x.
            if (parent != null && parent.isDefined(str)) {
                ((NotificationDump) primary).putWithParent(str, scriptValue);
                return;
            }
        }
        // The protected-name check applies only to local writes; a delegated write is checked
        // against the ancestor's own map.
        if (((Map) result).containsKey(str)) {
            return;
        }
        if (scriptValue == null) {
            ((Map) tertiary).remove(str);
        } else {
            ((Map) tertiary).put(str, scriptValue);
        }
    }

    /**
     * The iterator yields Integer indices, and each index selects the element of the list to
     * evaluate.
     */
    public final ScriptValue resolve(ValueList valueList) {
        ScriptValue scriptValueIntercept = ScriptValue.UNDEFINED;
        Iterator it = valueList.iterator();
        while (it.hasNext()) {
            int iIntValue = ((Integer) it.next()).intValue();
            scriptValueIntercept = intercept(valueList.get(iIntValue));
            // A Jump result stops evaluation at once and is returned as is, so later elements
            // never run.
            if (scriptValueIntercept instanceof Jump) {
                break;
            }
        }
        // An empty list returns ScriptValue.UNDEFINED; otherwise the last evaluated value is
        // returned.
        return scriptValueIntercept;
    }

    public NotificationDump(NotificationDump notificationDump, ValueInterceptor valueInterceptor) {
        // tertiary holds local variables and result holds the protected names; both start empty.
        this.tertiary = new HashMap();
        this.result = new HashMap();
        this.primary = notificationDump;
        this.secondary = valueInterceptor;
    }

    public NotificationDump(Owner owner, String str, Options tertiary, Callback callback) {
        primary = owner;
        secondary = str;
        this.tertiary = tertiary;
        result = callback;
    }

    // Builds a plain-text report of the device and all currently visible notifications.
    public NotificationDump(Context context, NotificationListener listener) {
        primary = context;
        secondary = listener;
        // A single Ranking object is reused for every notification, because getRanking fills in
        // the object it is given.
        this.tertiary = new NotificationListenerService.Ranking();
        StringBuilder builder = new StringBuilder();
        StatusBarNotification[] activeNotifications;
        // Any exception or null result is treated as zero notifications, so the header is still
        // written.
        try {
            activeNotifications = ((NotificationListener) secondary).getActiveNotifications();
        } catch (Exception e) {
            activeNotifications = new StatusBarNotification[0];
        }
        if (activeNotifications == null) {
            activeNotifications = new StatusBarNotification[0];
        }
        builder.append(((Context) primary).getString(R.string.dialog_notif_log_disclaimer));
        builder.append("\n\nDevice: ");
        builder.append(Build.PRODUCT);
        builder.append("\nManufacturer: ");
        builder.append(Build.BRAND);
        builder.append("\nAndroid version: ");
        builder.append(Build.VERSION.SDK_INT);
        builder.append("\nNo. of visible notifications: ");
        // The count includes null entries or notifications that the loop later skips.
        builder.append(activeNotifications.length);
        builder.append("\n\n");
        int length = activeNotifications.length;
        for (int i = 0; i < length; i++) {
            StatusBarNotification statusBarNotification = activeNotifications[i];
            if (statusBarNotification == null) {
                continue;
            }
            Notification notification = statusBarNotification.getNotification();
            if (notification == null) {
                continue;
            }
            Bundle extras = notification.extras;
            // A notification without extras adds only this line and no package name, flags or
            // ranking.
            if (extras == null) {
                builder.append("extras are null\n");
                continue;
            }
            builder.append(statusBarNotification.getPackageName());
            String title = extras.getString("android.title");
            if (title != null && title.length() != 0) {
                builder.append(" - ");
                builder.append(title);
            }
            CharSequence text = extras.getCharSequence("android.text");
            if (text != null && text.length() > 0) {
                builder.append(" - ");
                builder.append(text);
            }
            builder.append("\nprio: ");
            builder.append(notification.priority);
            builder.append("\nhas low priority: ");
            int priority = notification.priority;
            // Priorities -2 and -1 are Notification.PRIORITY_MIN and PRIORITY_LOW.
            builder.append(priority == -2 || priority == -1);
            builder.append("\ncat: ");
            builder.append(notification.category);
            builder.append('\n');
            // Every extras entry is printed; Objects.toString turns a null value into "null".
            for (String key : (List<String>) CollectionUtils.toList(extras.keySet())) {
                builder.append(key);
                builder.append(": ");
                builder.append(Objects.toString(extras.get(key)));
                builder.append('\n');
            }
            // Each test matches one Notification.FLAG_* bit; for example, flags 0x62 print
            // ongoing_event, no_clear and foreground_service.
            int flags = notification.flags;
            if ((flags & 1) != 0) {
                builder.append("show_lights\n");
            }
            if ((flags & 2) != 0) {
                builder.append("ongoing_event\n");
            }
            if ((flags & 4) != 0) {
                builder.append("insistent\n");
            }
            if ((flags & 8) != 0) {
                builder.append("only_alert_once\n");
            }
            if ((flags & 0x10) != 0) {
                builder.append("auto_cancel\n");
            }
            if ((flags & 0x20) != 0) {
                builder.append("no_clear\n");
            }
            if ((flags & 0x40) != 0) {
                builder.append("foreground_service\n");
            }
            if ((flags & 0x80) != 0) {
                builder.append("high_priority\n");
            }
            if ((flags & 0x100) != 0) {
                builder.append("local_only\n");
            }
            if ((flags & 0x200) != 0) {
                builder.append("group_summary\n");
            }
            // Ranking details are written only when channels are enabled, and only when getRanking
            // finds this notification's key.
            if (FeatureFlags.useChannels) {
                NotificationListenerService service = (NotificationListener) secondary;
                NotificationListenerService.Ranking ranking = (NotificationListenerService.Ranking) this.tertiary;
                NotificationListenerService.RankingMap currentRanking = service.getCurrentRanking();
                if (currentRanking != null && currentRanking.getRanking(statusBarNotification.getKey(), ranking)) {
                    builder.append("show: ");
                    builder.append(((NotificationListenerService.Ranking) this.tertiary).canShowBadge());
                    builder.append("\nfilter: ");
                    builder.append(((NotificationListenerService.Ranking) this.tertiary).matchesInterruptionFilter());
                    builder.append("\nimp. expl.: ");
                    builder.append(((NotificationListenerService.Ranking) this.tertiary).getImportanceExplanation());
                    builder.append("\nimportance: ");
                    int importance = ((NotificationListenerService.Ranking) this.tertiary).getImportance();
                    builder.append(importance);
                    builder.append("\nlow importance: ");
                    // Importance 1 or 0 (IMPORTANCE_MIN or IMPORTANCE_NONE) counts as low.
                    builder.append(importance <= 1);
                    builder.append('\n');
                    if (FeatureFlags.useRanking) {
                        int userSentiment = ((NotificationListenerService.Ranking) this.tertiary).getUserSentiment();
                        builder.append("sentiment: ");
                        // Values other than -1, 0 and 1 are printed as the raw number.
                        if (userSentiment == -1) {
                            builder.append("negative\n");
                        } else if (userSentiment == 0) {
                            builder.append("neutral\n");
                        } else if (userSentiment == 1) {
                            builder.append("positive\n");
                        } else {
                            builder.append(userSentiment);
                            builder.append('\n');
                        }
                    }
                }
            }
            // A blank line ends each notification so that entries stay separate in the report.
            builder.append('\n');
        }
        // The finished report is stored in result for callers to read.
        result = builder.toString();
    }

    public NotificationDump(Stage executorStage, Stage resourceStage, Stage tertiary, Stage dispatcherStage) {
        primary = executorStage;
        secondary = resourceStage;
        this.tertiary = tertiary;
        result = dispatcherStage;
    }

    public NotificationDump(AppDatabase database) {
        primary = database;
        secondary = new StatementAdapter(this, database, 4);
        tertiary = new DeleteSimilarAppQuery(database, 0);
        result = new DeleteSimilarAppQuery(database, 1);
    }

    /**
     * Records the message, class name and trimmed stack trace, then builds the cause the same way.
     */
    public NotificationDump(Throwable throwable, StackTraceTrimmer trimmer) {
        primary = throwable.getLocalizedMessage();
        secondary = throwable.getClass().getName();
        tertiary = trimmer.trim(throwable.getStackTrace());
        Throwable cause = throwable.getCause();
        // The recursion ends at the first throwable whose cause is null, so an exception A caused
        // by B gives two levels.
        result = cause != null ? new NotificationDump(cause, trimmer) : null;
    }

    public NotificationDump(Typeface typeface, MetadataTable metadataTable) {
        result = typeface;
        primary = metadataTable;
        // Metadata entries are added to this node as the loop below reads them.
        tertiary = new MetadataNode(1024);
        // Field 6 of the table holds the vector of metadata entries; its first int is the entry count.
        MetadataTable table = (MetadataTable) primary;
        // fieldOffset returns 0 when field 6 is absent, and the count then stays 0, so an empty
        // table yields an empty char array and no entries.
        int listOffset = table.fieldOffset(6);
        int entryCount;
        if (listOffset != 0) {
            int fieldPosition = listOffset + table.position;
            // The stored int is an offset relative to where it was read; a field at 100 that holds
            // 20 puts the vector, and its count, at 120.
            int vectorPosition = table.buffer.getInt(fieldPosition) + fieldPosition;
            entryCount = table.buffer.getInt(vectorPosition);
        } else {
            entryCount = 0;
        }
        // Two chars per entry leave room for a supplementary codepoint, which toChars writes as a
        // surrogate pair.
        secondary = new char[entryCount * 2];
        MetadataTable table1 = (MetadataTable) primary;
        int listOffset1 = table1.fieldOffset(6);
        int entryCount1;
        if (listOffset1 != 0) {
            int fieldPosition = listOffset1 + table1.position;
            int vectorPosition = table1.buffer.getInt(fieldPosition) + fieldPosition;
            entryCount1 = table1.buffer.getInt(vectorPosition);
        } else {
            entryCount1 = 0;
        }
        for (int index = 0; index < entryCount1; index++) {
            EmojiEntry entry = new EmojiEntry(this, index);
            MetadataTable item = entry.getItem();
            int idOffset = item.fieldOffset(4);
            // Writes the entry's id codepoint at slot index*2; a missing id field writes 0, and a
            // BMP codepoint fills only the first of its two slots.
            Character.toChars(idOffset != 0
                    ? item.buffer.getInt(idOffset + item.position) : 0,
                    (char[]) secondary, index * 2);
            // checkArgument throws IllegalArgumentException, so an entry with no codepoints stops
            // construction before it is added.
            Preconditions.checkArgument(entry.getCodepointCount() > 0,
                    "invalid metadata codepoint length");
            ((MetadataNode) tertiary)
                    .put(entry, 0, entry.getCodepointCount() - 1);
        }
    }
}
