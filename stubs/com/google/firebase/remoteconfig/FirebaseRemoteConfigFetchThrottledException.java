package com.google.firebase.remoteconfig;

/**
 * Stand-in for Firebase Remote Config's throttled-fetch error (no registry serves firebase-config): a fetch asked
 * for before the backoff ends.
 */
public class FirebaseRemoteConfigFetchThrottledException extends Exception {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
