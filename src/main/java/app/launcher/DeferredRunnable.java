package app.launcher;

/**
 * A block handed on to run later on another thread (ExecutorTask, kind 23: the dispatch block on the background
 * executor); the owner, when one is given, is what the block belongs to.
 */
public final class DeferredRunnable implements Runnable {
    public final Object owner;
    public final int kind;
    public final Runnable block;

    public DeferredRunnable(Object owner, int kind, Runnable block) {
        this.owner = owner;
        this.kind = kind;
        this.block = block;
    }

    @Override
    public void run() {
        block.run();
    }
}
