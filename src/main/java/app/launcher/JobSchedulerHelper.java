/*
 * Static one-call wrappers around JobInfo content-URI triggers, WallpaperManager.setStream and
 * array spliterators.
 */
package app.launcher;

import android.app.WallpaperManager;
import android.app.job.JobInfo;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Spliterator;
import java.util.Spliterators;

public abstract class JobSchedulerHelper {
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void setTriggerContentUpdateDelay(JobInfo.Builder builder, long time) {
        builder.setTriggerContentUpdateDelay(time);
    }

    public static void setTriggerContentMaxDelay(JobInfo.Builder builder, long time) {
        builder.setTriggerContentMaxDelay(time);
    }

    public static void addTriggerContentUri(JobInfo.Builder builder, JobInfo.TriggerContentUri triggerContentUri) {
        builder.addTriggerContentUri(triggerContentUri);
    }

    public static void setWallpaper(WallpaperManager wallpaperManager, FileInputStream fileInputStream, int flags) throws IOException {
        // Passes no crop hint, so the whole image is used, and allows the wallpaper to be backed
        // up; flags choose which wallpaper (system or lock) is set.
        wallpaperManager.setStream(fileInputStream, null, true, flags);
    }

    public static void noOp() {}

    public static Spliterator createSpliterator(Object[] array) {
        // Covers the whole array; the two spliterator methods differ only in the characteristics
        // value they pass.
        return Spliterators.spliterator(array, 1297);
    }

    public static Spliterator createOrderedSpliterator(Object[] array) {
        return Spliterators.spliterator(array, 1296);
    }
}
