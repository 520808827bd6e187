package app.launcher;

import java.util.List;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A registry type ScreenHost is built with and keeps; LauncherStartup reads its scope (the scope
 * the host's scope observer watches). Screens move and resubmit the home list's rows through it
 * (WidgetSectionBase), the same way AppSelectionController does through the host itself.
 */
public class TransitionDriver {
    /** Its main-thread scope. */
    public ScreenScope scope = new ScreenScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** The home list's row notifications (updater.observable.notifyItemMoved). */
    public final Updater updater = new Updater();

    /** Resubmits the home list (ScreenHost.setItems). */
    public void submitItems(List<Object> items, boolean animate) {
        host().setItems(items, animate);
    }

    /** The shown ScreenHost, from the registry (as BasePreferenceItem.host() finds it). */
    static ScreenHost host() {
        return (ScreenHost) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(ScreenHost.class), null);
    }

    /** Holds the observable the list's moves are told to. */
    public static final class Updater {
        public final Observable observable = new Observable();
    }

    /** Tells the home list's adapter (ScreenHost.itemStore) that a row moved. */
    public static final class Observable {
        public void notifyItemMoved(int from, int to) {
            host().itemStore.notifyItemMoved(from, to);
        }
    }
}
