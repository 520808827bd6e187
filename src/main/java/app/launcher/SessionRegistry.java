package app.launcher;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The download sessions by id (ServiceHelper's check of a session update bundle). */
public final class SessionRegistry {
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();

    /** The pack an update bundle is about: the first of its "pack_names"; a bundle without one is refused. */
    public static String statusKey(Bundle bundle) {
        ArrayList<String> names = bundle.getStringArrayList("pack_names");
        if (names == null || names.isEmpty()) {
            throw new IllegalStateException("Session without pack received.");
        }
        return names.get(0);
    }
}
