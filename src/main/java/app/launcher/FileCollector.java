/*
 * Coroutine body that gathers the entries of a FontManager's fonts directory and its no-backup
 * directory into one list, with the fonts entries first. invoke builds a fresh instance through
 * create and runs it with Unit. A SecurityException while listing yields the shared empty list
 * instead of a partial one.
 */
package app.launcher;

import app.EmptyLists;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import kotlinx.coroutines.CoroutineScope;

public final class FileCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontManager directories;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FileCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it was resumed with is a failure, before any listing starts.
        ResultHelper.throwOnFailure(obj);
        try {
            ArrayList arrayList = new ArrayList();
            FontManager fontManager = this.directories;
            File[] listFiles = fontManager.fontsDir.listFiles();
            // listFiles returns null when the path is not a directory or cannot be read, so such a
            // directory simply adds nothing.
            if (listFiles != null) {
                arrayList.addAll(Arrays.asList(listFiles));
            }
            File[] listFiles2 = fontManager.noBackupDir.listFiles();
            if (listFiles2 != null) {
                arrayList.addAll(Arrays.asList(listFiles2));
            }
            return arrayList;
        } catch (SecurityException unused) {
            // Anything already gathered is dropped: if the fonts directory was listed but the
            // second listing throws, the caller still gets an empty list.
            return EmptyLists.EMPTY;
        }
    }

    public FileCollector(FontManager fontManager, Continuation continuation) {
        super(2, continuation);
        this.directories = fontManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the FontManager is carried over, so each run gets its own continuation.
        return new FileCollector(this.directories, continuation);
    }
}
