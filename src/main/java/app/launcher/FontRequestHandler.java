package app.launcher;

import android.graphics.Typeface;

/**
 * Takes a font that a FontRetrievalCallback retrieved (or its fallback when retrieval failed):
 * canHandle sets the typeface and says whether that changed the one in use; setPending(false)
 * then lays the text out again with it.
 */
public interface FontRequestHandler {
    boolean canHandle(Typeface typeface);

    void setPending(boolean pending);
}
