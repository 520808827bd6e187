package app.launcher;

/**
 * A row of an item's options sheet: the action it stands for, its id and its priority. A bare
 * request is a divider (built with priority 3); NotificationData adds the icon and texts shown.
 * As a diffed row (a TileAdapter's item) it is ordered by priority and is the same row by id.
 */
public class ActionRequest implements DiffableItem {
    public final LauncherAction action;
    public final long id;
    public final int priority;

    public ActionRequest(LauncherAction action, long id, int priority) {
        this.action = action;
        this.id = id;
        this.priority = priority;
    }

    /**
     * Whether a tap on the row does something: option rows (priority 2 and lower) do; dividers (3) and explanation
     * rows (4) don't.
     */
    public boolean shouldHandle() {
        return priority <= 2;
    }

    /** The option was done on its row (a switch row: the switch takes the new state). */
    public void markHandled(androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        if (holder instanceof SwitchViewHolder) {
            SwitchViewHolder switchHolder = (SwitchViewHolder) holder;
            switchHolder.switchView.setChecked(!switchHolder.switchView.isChecked());
        }
    }

    @Override
    public int compareTo(Object other) {
        return Integer.compare(priority, ((ActionRequest) other).priority);
    }

    @Override
    public boolean isSameItem(Object other) {
        return other instanceof ActionRequest && ((ActionRequest) other).id == id;
    }

    @Override
    public boolean isSameContent(Object other) {
        if (!(other instanceof ActionRequest)) {
            return false;
        }
        ActionRequest request = (ActionRequest) other;
        return request.action == action && request.priority == priority;
    }
}
