package app.launcher;

import android.util.Log;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Stand-in for the crash-reporting SDK's metadata writer, which no registry serves: kind 2 (the
 * one kind the tree builds) saves the user id when it is marked as changed and clears the mark.
 */
public final class MetadataTask implements Runnable {
    public final UserMetadata metadata;

    public MetadataTask(int kind, UserMetadata metadata) {
        if (kind != 2) {
            throw new IllegalArgumentException("Unknown metadata task kind " + kind);
        }
        this.metadata = metadata;
    }

    @Override
    public void run() {
        AtomicMarkableReference<String> userIdRef = metadata.userIdRef;
        String userId;
        synchronized (userIdRef) {
            if (!userIdRef.isMarked()) {
                return;
            }
            userId = userIdRef.getReference();
            userIdRef.set(userId, false);
        }
        metadata.savedUserId = userId;
        Log.d("CrashLog", "user id saved");
    }
}
