package app.launcher;

import android.net.Uri;

/**
 * Stand-in for Muzei's API contract (muzei-api's MuzeiContract.Artwork, not on the class path): the content URI under which
 * the Muzei live wallpaper serves its current artwork image.
 */
public final class MuzeiArtworkContract {
    public static final String AUTHORITY = "com.google.android.apps.muzei";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/artwork");

    private MuzeiArtworkContract() {
    }
}
