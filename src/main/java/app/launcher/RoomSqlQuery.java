/*
 * A base class with two separate uses, chosen by the constructor. With an AppDatabase it hands out
 * one reusable compiled statement, guarded by an AtomicBoolean, and compiles a fresh one from
 * createKey() whenever the shared one is taken. With a Context it caches one MenuItemWrapperICS
 * per SupportMenuItem in a SimpleArrayMap. host and state are untyped and cast on each use, so the
 * statement methods need the AppDatabase constructor and wrapMenuItem needs the Context one.
 */
package app.launcher;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RoomSqlQuery {

    public final Object host;

    public LazyProvider lazyValue;

    public Object state;

    /**
     * This must run off the main thread. Callers return the statement through release so the
     * shared one can be handed out again.
     */
    public final SupportSQLiteStatement acquire() {
        ((AppDatabase) this.host).assertNotMainThread();
        // The shared statement is handed out only while nobody else holds it
        if (((AtomicBoolean) this.state).compareAndSet(false, true)) {
            return (SupportSQLiteStatement) this.lazyValue.getValue();
        }
        // This is the fallback when the shared statement is in use: a new statement is compiled on
        // each such call, and release does not touch the flag for it.
        String key = this.createKey();
        return ((AppDatabase) this.host).compileStatement(key);
    }

    public abstract String createKey();

    public final void release(SupportSQLiteStatement sqlstatement) {
        // The comparison is by identity, so only the shared statement clears the in-use flag.
        if(sqlstatement == this.lazyValue.getValue()) {
            ((AtomicBoolean) this.state).set(false);
        }
    }

    public RoomSqlQuery(AppDatabase appdatabase) {
        this.host = appdatabase;
        this.state = new AtomicBoolean(false);
        // The shared statement comes from a LazyProvider around a LauncherSuspendLambda that is
        // bound to this query.
        LauncherSuspendLambda launchersuspendlambda = new LauncherSuspendLambda(1, this);
        this.lazyValue = new LazyProvider(launchersuspendlambda);
    }

    /**
     * In the Context form state starts null and lazyValue is never set, so acquire and release
     * cannot be used.
     */
    public RoomSqlQuery(Context context) {
        this.host = context;
    }


    public final MenuItem wrapMenuItem(MenuItem menuitem) {
        if (menuitem instanceof SupportMenuItem) {
            SupportMenuItem shortcutmenuitem = (SupportMenuItem) menuitem;
            // The map is created on first use. It keeps one wrapper per SupportMenuItem, so
            // repeated calls return the same MenuItemWrapperICS.
            if (this.state == null) {
                this.state = new SimpleArrayMap();
            }
            MenuItem menuitemimpl = (MenuItem) ((SimpleArrayMap) this.state).getOrDefault(shortcutmenuitem, null);
            if (menuitemimpl == null) {
                menuitemimpl = new MenuItemWrapperICS((Context) this.host, shortcutmenuitem);
                ((SimpleArrayMap) this.state).put(shortcutmenuitem, menuitemimpl);
            }
            return menuitemimpl;
        } else {
            return menuitem;
        }
    }

}
