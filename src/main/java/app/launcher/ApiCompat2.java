/*
 * Groups thin static wrappers around framework calls for job scheduling, precomputed text,
 * typeface spans and text classification, so callers reach each call through one class. Every
 * method forwards its arguments unchanged to a single builder method or constructor; none keeps
 * state.
 */
package app.launcher;

import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.SpannedString;
import android.text.style.TypefaceSpan;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextLinks;

public abstract class ApiCompat2 {
    public static void warmUp() { }
    public static void warmUpCompat() { }
    /**
     * Passing true flags the job as important while the app is in the foreground.
     */
    public static void setImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }
    public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
    public static TypefaceSpan newTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }
    /**
     * startIndex and endIndex mark the span of text to classify; the caller must still build the
     * returned builder.
     */
    public static TextClassification.Request.Builder newClassificationRequestBuilder(CharSequence text, int startIndex, int endIndex) {
        return new TextClassification.Request.Builder(text, startIndex, endIndex);
    }
    /**
     * Returns the builder unbuilt, so the caller can set more options before building it.
     */
    public static TextLinks.Request.Builder newLinksRequestBuilder(SpannedString text) {
        return new TextLinks.Request.Builder(text);
    }
}
