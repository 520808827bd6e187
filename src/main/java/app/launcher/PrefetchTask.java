package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A prefetch task Limiter mode 2 orders: tasks with a view first, then immediate ones, then higher velocity, then smaller distance.
 */
public class PrefetchTask {
    public final RecyclerView view;
    public final boolean immediate;
    public final int velocity;
    public final int distance;

    public PrefetchTask(RecyclerView view, boolean immediate, int velocity, int distance) {
        this.view = view;
        this.immediate = immediate;
        this.velocity = velocity;
        this.distance = distance;
    }
}
