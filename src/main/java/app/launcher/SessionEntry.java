package app.launcher;

/** A download session the registry tracks (ServiceHelper's session check): its pack's state. */
public final class SessionEntry {
    public final PackInfo info;

    public SessionEntry(PackInfo info) {
        this.info = info;
    }

    /** The state of the session's pack: a pack status code (6 = canceled). */
    public static final class PackInfo {
        public int state;

        public PackInfo(int state) {
            this.state = state;
        }
    }
}
