/*
 * Holds a single onClose function, which the no-argument constructor always leaves null, so every
 * instance built this way is equal to every other and has hash 0.
 */
package app.launcher;

public final class Callbacks {
    public final Function1 onClose;

    public Callbacks() {
        super();
        this.onClose = null;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof Callbacks)) {
            return false;
        }

        // The two onClose values are compared through CoroutineUtils.areEqual rather than by
        // reference.
        if(!CoroutineUtils.areEqual(this.onClose, ((Callbacks)other).onClose)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null onClose hashes to 0, matching the equals rule that treats two null callbacks as
        // equal.
        int hash = this.onClose == null ? 0 : this.onClose.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Callbacks(onClose=" + this.onClose + ')';
    }
}
