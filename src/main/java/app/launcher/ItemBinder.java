/*
 * Fills a dialog sheet's icon and label views for the pin request held by AddItemActivity. invoke
 * hands both arguments to bindView for every mode, and the mode chosen at construction decides how
 * they are bound. Mode 0 treats the request as a shortcut: it sets the label at once from a
 * ShortcutInfoWrapper and loads the icon in a coroutine. Any other mode treats the request as an
 * app widget and leaves both icon and label to a coroutine. Both coroutines run on the activity's
 * lifecycle scope.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ItemBinder extends Lambda implements Function2 {
    public final AddItemActivity activity;
    public final int mode;

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (this.mode) {
            case 0:
                bindView((SimpleDialogSheet) p1, (View) p2);
                return Unit.INSTANCE;

            default:
                bindView((SimpleDialogSheet) p1, (View) p2);
                return Unit.INSTANCE;
        }
    }

    public ItemBinder(AddItemActivity activity, int mode) {
        // Arity 2 matches the two-argument invoke.
        super(2);
        this.mode = mode;
        this.activity = activity;
    }

    public void bindView(SimpleDialogSheet dialog, View view) {
        switch (this.mode) {
            case 0: {
                AppCompatImageView iconImageView = view.findViewById(R.id.icon_image_view);
                TextView labelTextView = view.findViewById(R.id.content_text_view);
                AddItemActivity activity = this.activity;
                LauncherApps.PinItemRequest request = activity.pinItemRequest;
                // Wraps the request's ShortcutInfo together with values taken from the activity's
                // appScope and widgetHost holders, so the label and icon share one source.
                ShortcutInfoWrapper label = new ShortcutInfoWrapper((Analytics) activity.appScope.getValue(),
                        (HostImpl) activity.widgetHost.getValue(),
                        request.getShortcutInfo());
                labelTextView.setText(label.getLabel());
                // The wrapper built above goes into the icon coroutine, so icon and label describe
                // the same shortcut.
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, new IconLoadSuspendLambda(iconImageView, activity, label, null), 3);
                return;
            }
            default: {
                AppCompatImageView iconImageView1 = view.findViewById(R.id.icon_image_view);
                TextView labelTextView1 = view.findViewById(R.id.content_text_view);
                AddItemActivity activity2 = this.activity;
                LauncherApps.PinItemRequest request = activity2.pinItemRequest;
                // The provider info needs a Context, so the activity is passed. The label is not
                // set here; the coroutine fills it along with the icon.
                AppWidgetProviderInfo widgetProviderInfo = request.getAppWidgetProviderInfo(activity2);
                CoroutineUtils.launch(LifecycleOwnerKt.getLifecycleScope(activity2), null, new WidgetLoadSuspendLambda(iconImageView1, labelTextView1, this.activity, widgetProviderInfo, null), 3);
                return;
            }
        }
    }
}
