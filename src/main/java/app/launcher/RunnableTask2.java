/*
 * Runnable that calls back into a TaskWorker, with mode choosing which entry point runs.
 */
package app.launcher;

public final class RunnableTask2 implements Runnable {
    public final int mode;
    public final TaskWorker target;

    public RunnableTask2(TaskWorker worker, int i) {
        this.mode = i;
        this.target = worker;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TaskWorker worker = this.target;
        // Mode 0 calls runPending on the worker. Any other mode, for example 1 or -1, goes to the
        // static runDeferred.
        switch (i) {
            case 0:
                worker.runPending();
                return;
            default:
                TaskWorker.runDeferred(worker);
                return;
        }
    }
}
