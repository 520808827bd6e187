/*
 * Saves a bitmap under a given file name from a coroutine. The same writer function writes the
 * bitmap on both storage paths. With scoped storage it goes into the shared MediaStore images
 * collection. Otherwise it goes to a file in the lazily created save directory of the
 * OnboardingCallbacks. invoke runs a fresh copy at once and returns Unit.
 */
package app.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import dralalio.launcher.ui.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImageSaveTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;
    public final OnboardingCallbacks destination;
    public final String fileName;

    public ImageSaveTask(OnboardingCallbacks onboardingCallbacks, String str, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.destination = onboardingCallbacks;
        this.fileName = str;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImageSaveTask imageSaveTask = (ImageSaveTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        imageSaveTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImageSaveTask(this.destination, this.fileName, this.bitmap, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultHelper.throwOnFailure(obj);
            // The writer is built once and then called with whichever output stream the chosen
            // path opens.
            IndexedFunction writer = new IndexedFunction(15, this.bitmap);
            OnboardingCallbacks onboardingCallbacks = this.destination;
            onboardingCallbacks.getClass();
            String str = this.fileName;
            // The content resolver, the inserted Uri and the opened stream are each checked for
            // null. If any of them is null, nothing is written and no error is raised.
            if (PlatformInfo.isScopedStorage) {
                ContentResolver contentResolver = ((HomeActivity) onboardingCallbacks.activity).getContentResolver();
                if (contentResolver != null) {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("_display_name", str);
                    contentValues.put("mime_type", "image/png");
                    // The row is inserted as pending. It is only marked not pending, through
                    // update, after the writer returns normally.
                    contentValues.put("is_pending", Boolean.TRUE);
                    Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    if (uri != null) {
                        OutputStream openOutputStream = contentResolver.openOutputStream(uri);
                        if (openOutputStream != null) {
                            try {
                                writer.invoke(openOutputStream);
                                contentValues.put("is_pending", Boolean.FALSE);
                                contentResolver.update(uri, contentValues, null, null);
                            } catch (Throwable th3) {
                                try {
                                    throw th3;
                                } finally {
                                    CoroutineUtils.closeFinally(openOutputStream, th3);
                                }
                            }
                            CoroutineUtils.closeFinally(openOutputStream, null);
                        }
                    }
                }
            } else {
                ((File) ((Lazy) onboardingCallbacks.saveDirectory).getValue()).mkdirs();
                File file2 = new File((File) ((Lazy) onboardingCallbacks.saveDirectory).getValue(), str);
                if (file2.exists()) {
                    file2.delete();
                }
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    Throwable th = null;
                    try {
                        writer.invoke(fileOutputStream);
                    } catch (Throwable th2) {
                        th = th2;
                        throw th;
                    } finally {
                        CoroutineUtils.closeFinally(fileOutputStream, th);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th5) {
            throw sneakyThrow(th5);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
