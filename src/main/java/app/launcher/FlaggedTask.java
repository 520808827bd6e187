package app.launcher;

/**
 * The base of a task that does its own work in run() (CallableTask): a Runnable that carries a
 * flag and two inputs for its subclass, as the subclass's constructor hands them over.
 */
public abstract class FlaggedTask implements Runnable {
    public final boolean flag;
    public final Object first;
    public final Object second;

    public FlaggedTask(boolean flag, Object first, Object second) {
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
