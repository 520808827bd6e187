package app.launcher;

/**
 * R8's merged runnable posted with a loaded value; kind selects the update. Kind 8: the user serial loaded by
 * UserIdUpdateJob is stored on its DetailsRenamer.
 */
public final class DetailsUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public DetailsUpdateTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 8:
                ((DetailsRenamer) this.target).userSerial = (Long) this.value;
                return;
            default:
                throw new IllegalStateException("DetailsUpdateTask kind " + this.kind + " has no action here");
        }
    }
}
