package b;

import android.appwidget.AppWidgetProviderInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.shortcut.AddItemActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Binds the add-to-home dialog's preview of a pin request (CallbackFunction kind 7): kind 0 a shortcut (its icon and
 * label), kind 1 a widget (its preview image and label).
 */
public final class PreviewBinder implements Function2<Object, Object, Object> {
    public final AddItemActivity activity;
    public final int kind;

    public PreviewBinder(AddItemActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object sheet, Object contentView) {
        View view = (View) contentView;
        ImageView image = (ImageView) view.findViewById(R.id.icon_image_view);
        TextView text = (TextView) view.findViewById(R.id.content_text_view);
        LauncherApps.PinItemRequest request = this.activity.pinItemRequest;
        int density = this.activity.getResources().getDisplayMetrics().densityDpi;
        if (this.kind == 0) {
            ShortcutInfo shortcut = request.getShortcutInfo();
            LauncherApps launcherApps = (LauncherApps) this.activity.getSystemService(LauncherApps.class);
            image.setImageDrawable(launcherApps.getShortcutIconDrawable(shortcut, density));
            text.setText(shortcut.getShortLabel());
        } else {
            AppWidgetProviderInfo info = request.getAppWidgetProviderInfo(this.activity);
            image.setImageDrawable(info.loadPreviewImage(this.activity, density));
            text.setText(info.loadLabel(this.activity.getPackageManager()));
        }
        return Unit.INSTANCE;
    }
}
