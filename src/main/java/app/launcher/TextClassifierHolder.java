/*
 * Picks one TextClassifier when constructed and hands it out through getClassifier. On API 26 and
 * above it wraps the system TextClassificationManager's classifier in a PlatformTextClassifier.
 * Below that, it falls back to a single CompatClassifier shared by all holders.
 */
package app.launcher;

import android.content.Context;
import android.os.Build;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.util.WeakHashMap;

public final class TextClassifierHolder {
    public static final WeakHashMap classifierCache = new WeakHashMap();
    public static final Object classifierLock = new Object();
    public final TextClassifier classifier;
    public final Object lock = new Object();

    public final TextClassifier getClassifier() {
        synchronized (this.lock) {
        }
        return this.classifier;
    }

    public TextClassifierHolder(Context context) {
        // Dereferences context so that a null argument fails at once with NullPointerException.
        context.getClass();
        TextClassifier resolved;
        if (Build.VERSION.SDK_INT >= 26) {
            TextClassifier textClassifier = ((TextClassificationManager) context.getSystemService("textclassification"))
                    .getTextClassifier();
            resolved = new PlatformTextClassifier(context, textClassifier);
        } else {
            // Created only on first use and then reused by every later holder; it is given the
            // application context, not the context passed here.
            if (CompatClassifier.instance == null) {
                CompatClassifier.instance = new CompatClassifier(new AppContextHolder(context.getApplicationContext()));
            }
            resolved = CompatClassifier.instance;
        }
        this.classifier = resolved;
    }
}
