package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;

/**
 * Opens the system's default home app settings, or the home app chooser where those settings
 * don't exist (AccessDeniedActivity's and the onboarding sheet's "switch launcher" buttons).
 */
public final class FallbackActionImpl implements FallbackAction {
    @Override
    public final void perform(View view) {
        Context context = view.getContext();
        try {
            context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
            context.startActivity(Intent.createChooser(home, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public final Object invoke(TextView view) {
        perform(view);
        return Unit.INSTANCE;
    }
}
