package app.launcher;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * A source of content which can be converted into a ContentInfo.
 */
public interface ContentInfoSource {
    /**
     * Accessors for the clip, source and flags that make up the converted ContentInfo.
     */
    ClipData getClip();
    int getSource();
    int getFlags();
    ContentInfo toContentInfo();
}
