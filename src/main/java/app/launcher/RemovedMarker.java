package app.launcher;

/**
 * The mark a removed LinkedNode keeps in its next link: ref is the node that followed it.
 */
public final class RemovedMarker {
    public final LinkedNode ref;

    public RemovedMarker(LinkedNode ref) {
        this.ref = ref;
    }

    @Override
    public String toString() {
        return "Removed[" + ref + "]";
    }
}
