/*
 * Task run through call() that acts on one session looked up by id in a PackSessionManager, with
 * the action chosen by which constructor built it.
 */
package app.launcher;

public final class DeleteSessionTask implements TaskCallable {
    // 0 deletes the files of a finished session, 1 sets the session status to 5.
    public final int state;
    public final PackSessionManager manager;
    public final int sessionId;

    public DeleteSessionTask(PackSessionManager manager, int sessionId) {
        this.state = 0;
        this.manager = manager;
        this.sessionId = sessionId;
    }

    public DeleteSessionTask(PackSessionManager manager, int sessionId, int i) {
        this.state = 1;
        this.manager = manager;
        this.sessionId = sessionId;
    }

    @Override
    public final Object call() {
        switch (this.state) {
            case 0:
                PackSessionManager sessionManager = this.manager;
                int id = this.sessionId;
                Session session = sessionManager.getSession(id);
                SessionState sessionState = session.state;
                int status = sessionState.status;
                // Statuses 4, 5 and 6 count as terminal; any other status throws SessionException
                // carrying the id and deletes nothing.
                if (status == 5 || status == 6 || status == 4) {
                    SessionStorage storage = sessionManager.storage;
                    String name = sessionState.name;
                    int index = session.index;
                    long revision = sessionState.revision;
                    // The primary directory is removed for all three terminal statuses, and only
                    // if it exists.
                    if (storage.getPrimaryDir(name, index, revision).exists()) {
                        SessionStorage.deleteRecursively(storage.getPrimaryDir(name, index, revision));
                    }
                    int finalStatus = sessionState.status;
                    // The secondary directory is removed only for status 5 or 6, so a session at
                    // status 4 keeps it.
                    if ((finalStatus == 5 || finalStatus == 6) && storage.getSecondaryDir(name, index, revision).exists()) {
                        SessionStorage.deleteRecursively(storage.getSecondaryDir(name, index, revision));
                    }
                } else {
                    throw new SessionException(String.format("Could not safely delete session %d because it is not in a terminal state.", Integer.valueOf(id)), id);
                }
                break;
            default:
                // Only marks the status as 5 and touches no files; a later run of the deleting
                // form on the same session would then remove both directories.
                this.manager.getSession(this.sessionId).state.status = 5;
                break;
        }
        return null;
    }
}
