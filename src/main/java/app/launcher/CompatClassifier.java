package app.launcher;

import android.view.textclassifier.TextClassifier;

/**
 * The text classifier below API 26, where there is no platform classification service: one shared
 * instance over the application context, answering with the interface's own results (the selection
 * as given, no classification).
 */
public final class CompatClassifier implements TextClassifier {
    public static CompatClassifier instance;
    public final AppContextHolder contextHolder;

    public CompatClassifier(AppContextHolder contextHolder) {
        this.contextHolder = contextHolder;
    }
}
