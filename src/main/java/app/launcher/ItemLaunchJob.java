package app.launcher;

import android.os.Bundle;

import dralalio.launcher.savesystem.Database;

import java.util.TimeZone;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import launcher.PackageInfoBase;

/**
 * AppActionHandler's job on every item open: logs the launch to the session's store with where it
 * happened (screen mode, whether the row was an action item, a widget or a code-14 item, its list
 * index, the item's label) and when, and adds it to the launch log (table Oc).
 */
public final class ItemLaunchJob implements Function2<Object, Object, Object> {
    public static final String EVENT = "item_launch";
    public final LauncherMode screenState;
    public final boolean isActionItem;
    public final boolean isWidgetItem;
    public final boolean hasCode14;
    public final int index;
    public final PackageInfoBase item;
    public final Repository2 session;
    public final long time;

    public ItemLaunchJob(LauncherMode screenState, boolean isActionItem, boolean isWidgetItem, boolean hasCode14, int index, PackageInfoBase item, Repository2 session, long time, Continuation completion) {
        this.screenState = screenState;
        this.isActionItem = isActionItem;
        this.isWidgetItem = isWidgetItem;
        this.hasCode14 = hasCode14;
        this.index = index;
        this.item = item;
        this.session = session;
        this.time = time;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Bundle bundle = new Bundle();
        bundle.putString("screen", String.valueOf(this.screenState));
        bundle.putBoolean("action_item", this.isActionItem);
        bundle.putBoolean("widget_item", this.isWidgetItem);
        bundle.putBoolean("code_14", this.hasCode14);
        bundle.putInt("index", this.index);
        bundle.putString("label", this.item.getLabel());
        bundle.putLong("time", this.time);
        this.session.proStore.logEvent(bundle, EVENT);
        // The launch log's row (the usage report, the recent history and the usage dump read it): the time and its time-zone
        // offset, the item's key, what the row was (flags 1 action item, 2 widget, 4 code 14); how long the app then runs the
        // launcher can't tell, so the duration is 0.
        int flags = (this.isActionItem ? 1 : 0) | (this.isWidgetItem ? 2 : 0) | (this.hasCode14 ? 4 : 0);
        Database database = (Database) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(Database.class), null);
        database.usageDao().insert(new LaunchRow(this.time, TimeZone.getDefault().getOffset(this.time), 0, this.item.getItemKey(), flags));
        return Unit.INSTANCE;
    }
}
