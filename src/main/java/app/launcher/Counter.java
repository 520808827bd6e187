/*
 * Abstract count bound to a target object; increment reads getCount and writes back one more
 * through setCount.
 */
package app.launcher;

public abstract class Counter {
    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract int getCount();

    public abstract Object getTarget();

    public abstract void setCount(int i2);
}
