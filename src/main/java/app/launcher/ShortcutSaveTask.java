package app.launcher;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;

/**
 * The batched-notifications screen (what PaletteUpdater.execute shows in {@code host}): one notification preview row per
 * batched notification its updater ({@code owner}) holds, titled by the notification's app, and a button that dismisses
 * them all (SettingsDispatcher kind 15). Its jobs run in {@code scope} (cancelled when the updater reloads); it registers
 * itself as the updater's pending request.
 */
public final class ShortcutSaveTask extends DialogSheetBase implements PendingRequest, TileHost {
    public final WidgetHost host;
    public final PaletteUpdater owner;
    public final Object loader;
    public final Object mapper;
    public final Object sorter;
    public final Object filter;
    public final Object formatter;
    public final Object listener;
    public final Object style;
    public final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    /** The screen's rows (ActionLambda 2 replaces a toggled row in its registry). */
    public final Dispatcher dispatcher = new Dispatcher();

    /** What a row toggle runs first (ActionLambda 2): a haptic tick. */
    public final Function0 callback;

    public final RecyclerView recyclerView;
    public final RowAdapter adapter = new RowAdapter();

    public ShortcutSaveTask(WidgetHost host, PaletteUpdater owner, Object loader, Object mapper, Object sorter,
                            Object filter, Object formatter, Object listener, Object style) {
        super(host, owner, new SheetParams(true, false), R.layout.dialog_sheet_batched_notifications);
        this.host = host;
        this.owner = owner;
        this.loader = loader;
        this.mapper = mapper;
        this.sorter = sorter;
        this.filter = filter;
        this.formatter = formatter;
        this.listener = listener;
        this.style = style;
        this.callback = () -> ((HapticFeedbackManager) style).vibrate();
        owner.pendingRequest = this;

        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recycler_view);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        this.dispatcher.registry.observers.add(this.adapter::notifyDataSetChanged);
        this.rootView.findViewById(R.id.button_positive).setOnClickListener(view -> new SettingsDispatcher(owner, 15, this).onClick(view));
        showItems();
    }

    public static final class Dispatcher {
        public final NotificationRegistry registry = new NotificationRegistry();
    }

    /** The rows for the updater's items: each notification with its app (a notification of no app the launcher lists has no row). */
    public final void showItems() {
        WidgetStateStore apps = (WidgetStateStore) this.loader;
        JobHandle expanded = this.owner.jobHandle;
        ArrayList<JobHandle> rows = new ArrayList<>();
        for (NotificationItem notification : this.owner.getItems()) {
            List found = apps.getItemsForComponent(notification.userKey);
            if (found.isEmpty()) {
                continue;
            }
            boolean active = expanded != null && expanded.state.equals(notification);
            rows.add(new JobHandle(notification, (PackageInfoBase) found.get(0), notification.getRenderState(), active,
                    (Tagged) this.listener, (Analytics) this.mapper, (FontHolder) this.filter, (AnalyticsTracker) this.sorter));
        }
        NotificationRegistry registry = this.dispatcher.registry;
        registry.onDetach();
        registry.handles.clear();
        registry.handles.addAll(rows);
        registry.notifyChanged();
    }

    /** The entries the screen shows now (its updater's items), handed back to the batch source. */
    public final List<NotificationItem> snapshot() {
        return new ArrayList<>(this.owner.getItems());
    }

    /** Reloads the screen's entries after they changed (SettingsDispatcher kind 15, after snoozing them all): ShortcutRefreshJob in its scope. */
    public final void execute() {
        CoroutineUtils.launch(this.scope, null, new ShortcutRefreshJob(this, null), 3);
    }

    /** Shows the updater again in the host (a new presenter with its current entries replaces this one). */
    public final void showAgain() {
        DialogManagerImpl manager = (DialogManagerImpl) this.owner.dialogManager;
        if (manager == null) {
            return;
        }
        kotlinx.coroutines.Job previous = manager.state;
        manager.state = CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(this.host), null,
                (scope, completion) -> new DialogShowTask(previous, manager, this.host, this.owner).run((Continuation) completion), 3);
    }

    /** A tapped row toggles its expansion (ActionLambda kind 2). */
    @Override
    public final void bindClick(ItemClickData holder, View view) {
        view.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                new ActionLambda(2, this).invoke(this.dispatcher.registry.handles.get(position));
            }
        });
    }

    @Override
    public final void bindLongClick(ItemClickData holder, View view) {
    }

    /** The registry's rows in the tiles TileFactory builds for their view type. */
    public final class RowAdapter extends RecyclerView.Adapter<ItemClickData> {
        @Override
        public int getItemCount() {
            return dispatcher.registry.handles.size();
        }

        @Override
        public int getItemViewType(int position) {
            return dispatcher.registry.handles.get(position).viewType;
        }

        @Override
        public ItemClickData onCreateViewHolder(ViewGroup parent, int viewType) {
            return TileFactory.createTile(ShortcutSaveTask.this, (RecyclerView) parent, viewType, (ItemFactory) formatter);
        }

        @Override
        public void onBindViewHolder(ItemClickData holder, int position) {
            dispatcher.registry.handles.get(position).updateVisibility(holder);
        }
    }
}
