/*
 * Runs as a coroutine that builds a preview image and a label for a widget that is being pinned.
 * It first tries to inflate the RemoteViews preview sent with the pin request. It sizes that
 * preview from the provider's minimum size scaled by screen density, then draws it into a bitmap.
 * If no bitmap results, it falls back to the provider's preview image and then to its icon. It
 * returns the drawable and the provider's label as a pair.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.util.Size;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import dralalio.launcher.shortcut.AddItemActivity;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WidgetPreviewTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AddItemActivity activity;
    public final AppWidgetProviderInfo providerInfo;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a fresh copy bound to the given continuation and starts it with Unit.
        return ((WidgetPreviewTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public WidgetPreviewTask(AddItemActivity activity, AppWidgetProviderInfo appWidgetProviderInfo, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.providerInfo = appWidgetProviderInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WidgetPreviewTask(this.activity, this.providerInfo, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of running the body.
        ResultHelper.throwOnFailure(obj);
        LauncherApps.PinItemRequest pinItemRequest = activity.pinItemRequest;
        RemoteViews previewObj = null;
        BaseBundle previewBundle = (pinItemRequest == null ? null : pinItemRequest).getExtras();

        if (previewBundle != null) {
            // Only a RemoteViews value under this extra is used; any other type leaves the preview
            // null.
            Object rwPreviewObj = previewBundle.get("appWidgetPreview");
            if (rwPreviewObj instanceof RemoteViews) {
                previewObj = (RemoteViews) rwPreviewObj;
            }
        }
        Drawable drawable = null;
        if (previewObj != null) {
            DeviceProfile layoutState = (DeviceProfile) this.activity.widgetConfigurer.getValue();
            float scale = layoutState.density;
            // Converts dp to pixels and truncates; for example, a minWidth of 110 at density 2.75
            // gives 302.5, stored as 302.
            Size size = new Size((int) (this.providerInfo.minWidth * scale), (int) (scale * this.providerInfo.minHeight));
            int width = size.getWidth();
            int height = size.getHeight();
            Bitmap bitmap = null;
            View viewApply;
            int widthMeasure;
            int heightMeasure;
            try {
                viewApply = previewObj.apply(this.activity, new FrameLayout(this.activity));
                // The mode 1073741824 is MeasureSpec.EXACTLY, which forces the view to exactly the
                // computed size.
                viewApply.measure(View.MeasureSpec.makeMeasureSpec(width, 1073741824), View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                widthMeasure = viewApply.getMeasuredWidth();
                heightMeasure = viewApply.getMeasuredHeight();
                // A view must be laid out before it can be drawn, or it draws with zero bounds.
                viewApply.layout(0, 0, widthMeasure, heightMeasure);
            } catch (Exception e) {
                // The remote preview could not be inflated; fall back to the provider's images below
                viewApply = null;
                widthMeasure = 0;
                heightMeasure = 0;
            }

            if (viewApply != null) {
                bitmap = Bitmap.createBitmap(widthMeasure, heightMeasure, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.scale(1.0f, 1.0f);
                viewApply.draw(canvas);
                // Detaches the bitmap from the canvas once drawing is finished.
                canvas.setBitmap(null);
            }

            if (bitmap != null) {
                drawable = new BitmapHolderDrawable(bitmap);
            }
        }

        if (drawable == null) {
            // A density of 0 loads the image at the default density; the icon is tried only if no
            // preview image exists.
            drawable = this.providerInfo.loadPreviewImage(this.activity, 0);
            if (drawable == null) {
                drawable = this.providerInfo.loadIcon(this.activity, 0);
            }
        }

        // The drawable can still be null here if the provider has neither a preview image nor an
        // icon.
        return new Pair(drawable, providerInfo.loadLabel(activity.getPackageManager()));
    }
}
