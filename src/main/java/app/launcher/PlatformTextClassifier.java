/*
 * Implements TextClassifier by passing each selection and classification call straight to the
 * wrapped platform classifier and returning its result unchanged. This covers both the
 * argument-list and Request forms. The context is kept, but no method here reads it.
 */
package app.launcher;

import android.content.Context;
import android.os.LocaleList;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextClassifier;
import android.view.textclassifier.TextSelection;

/**
 * The text classifier on API 26 and above: hands selection and classification requests to the
 * platform's classifier from the text classification service.
 */
public final class PlatformTextClassifier implements TextClassifier {
    public final Context context;
    /**
     * Every overridden method forwards to this classifier without a null check, so it must be
     * supplied at construction.
     */
    public final TextClassifier platformClassifier;

    public PlatformTextClassifier(Context context, TextClassifier platformClassifier) {
        this.context = context;
        this.platformClassifier = platformClassifier;
    }

    /**
     * Only these four overloads are overridden. Any other TextClassifier method keeps the
     * interface's default behaviour.
     */
    @Override
    public TextSelection suggestSelection(CharSequence text, int selectionStart, int selectionEnd, LocaleList defaultLocales) {
        return platformClassifier.suggestSelection(text, selectionStart, selectionEnd, defaultLocales);
    }

    @Override
    public TextSelection suggestSelection(TextSelection.Request request) {
        return platformClassifier.suggestSelection(request);
    }

    @Override
    public TextClassification classifyText(CharSequence text, int startIndex, int endIndex, LocaleList defaultLocales) {
        return platformClassifier.classifyText(text, startIndex, endIndex, defaultLocales);
    }

    @Override
    public TextClassification classifyText(TextClassification.Request request) {
        return platformClassifier.classifyText(request);
    }
}
