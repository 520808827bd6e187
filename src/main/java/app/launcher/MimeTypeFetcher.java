package app.launcher;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class MimeTypeFetcher implements Fetcher {
    public final File file;

    @Override
    public final Object fetch(Continuation continuation) {
        FileAccess fileSystem = SystemFileAccess.INSTANCE;
        String separator = FilePath.SEPARATOR;
        File file = this.file;
        FilePath path = FilePaths.fromFile(file);
        return new Dispatcher(new CloseableSource(path, fileSystem, null, null), MimeTypeMap.getSingleton().getMimeTypeFromExtension(StringExtensions.substringAfterLast('.', file.getName(), "")), 3);
    }

    public MimeTypeFetcher(File file) {
        this.file = file;
    }
}
