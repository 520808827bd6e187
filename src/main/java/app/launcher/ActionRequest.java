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
