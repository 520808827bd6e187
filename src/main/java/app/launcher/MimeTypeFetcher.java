/*
 * Coil fetcher that serves a local file as an image source read through okio's system file system
 * and marked as coming from disk. The MIME type is looked up from the text after the last dot in
 * the file name.
 */
package app.launcher;

import android.webkit.MimeTypeMap;

import coil.decode.DataSource;
import coil.decode.ImageSources;
import coil.fetch.Fetcher;
import coil.fetch.SourceResult;
import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;
import okio.FileSystem;
import okio.Path;

import java.io.File;

public final class MimeTypeFetcher implements Fetcher {
    public final File file;

    @Override
    public final Object fetch(Continuation continuation) {
        FileSystem fileSystem = FileSystem.SYSTEM;
        String separator = Path.DIRECTORY_SEPARATOR;
        File file = this.file;
        Path path = Path.get(file);
        // photo.jpg gives the extension jpg, while a name with no dot gives an empty string, for
        // which getMimeTypeFromExtension returns null.
        return new SourceResult(ImageSources.create(path, fileSystem, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringsKt.substringAfterLast(file.getName(), '.', "")), DataSource.DISK);
    }

    public MimeTypeFetcher(File file) {
        this.file = file;
    }
}
