package app.launcher;

import android.util.Log;

/**
 * A named marker compared by identity (kind 3, as the coroutine runtime's resume token and its
 * NULL/DONE/NONE/PENDING states), or the tag of a library's logger (kind 1).
 */
public final class ConsensusNode {
    public final String name;
    public final int kind;

    public ConsensusNode(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final String toString() {
        return "<" + this.name + ">";
    }

    /**
     * As a logger's tag (kind 1): logs a warning under the library's log tag, prefixed with this
     * tag's name.
     */
    public final void warn(String message) {
        Log.w("PlayCore", this.name + " : " + message);
    }
}
