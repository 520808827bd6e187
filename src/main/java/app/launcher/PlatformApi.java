/*
 * Static wrappers, each forwarding its arguments to one Android framework call and adding no logic
 * of its own. The calls cover notification action authentication, EdgeEffect creation, expedited
 * jobs, ContentInfo building and view content receiving. Several of these framework APIs exist
 * only on newer Android releases, so callers must only reach them where the platform provides
 * them.
 */
package app.launcher;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContentInfo;
import android.view.View;
import android.widget.EdgeEffect;

public abstract class PlatformApi {
    public static void noop() {
    }

    public static void setAuthenticationRequired(Notification.Action.Builder builder, boolean required) {
        builder.setAuthenticationRequired(required);
    }

    public static EdgeEffect newEdgeEffect(Context context, AttributeSet attributeSet) {
        return new EdgeEffect(context, attributeSet);
    }

    public static void setExpedited(JobInfo.Builder builder) {
        // This wrapper always passes true; it offers no way to clear the expedited flag.
        builder.setExpedited(true);
    }

    /**
     * source is one of the ContentInfo.SOURCE_* constants, telling receivers how the content
     * arrived.
     */
    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setOnReceiveContentListener(View view, String[] mimeTypes) {
        // With a null listener, the view goes back to its default handling of received content.
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
