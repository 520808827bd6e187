/*
 * Abstract named unit of work with a mutable enabled flag, whose subclasses supply run.
 */
package app.launcher;

public abstract class Task {
    public final String name;
    public boolean enabled;

    public Task(String str) {
        this.name = str;
    }

    public abstract void run();
}
