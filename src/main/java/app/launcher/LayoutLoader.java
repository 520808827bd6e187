package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * A dialog's content binder (DialogBuilder.setContentView), run with the sheet and its content view. Kind 15 binds
 * the notification onboarding's content (dialog_content_home_screen_notifications, over a NotificationOnboarding):
 * the notification icon, and whether the launcher has notification access yet.
 */
public final class LayoutLoader extends Lambda implements Function2 {
    public final int kind;
    public final Object capture;

    public LayoutLoader(int kind, Object capture) {
        super(2);
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object sheet, Object contentView) {
        if (this.kind != 15) {
            throw new IllegalStateException("LayoutLoader kind " + this.kind);
        }
        View view = (View) contentView;
        NotificationOnboarding onboarding = (NotificationOnboarding) this.capture;
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageResource(R.drawable.ic_message_24dp);
        ((TextView) view.findViewById(R.id.header_text_view)).setText(onboarding.settings.isNotificationListenerEnabled()
                ? R.string.notification_access_granted : R.string.notification_access_needed);
        return Unit.INSTANCE;
    }
}
