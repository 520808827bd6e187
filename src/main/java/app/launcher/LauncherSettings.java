package app.launcher;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/**
 * The launcher's settings the app options and item loading read: the profile users (by serial
 * number, and all of them), the custom widget's state (off until a widget is chosen) and how the
 * suggestions row is filled (most used unless changed).
 */
public class LauncherSettings {
    public final UserManager userManager;
    public WidgetStateHolder customWidgetState = new DisabledWidgetState();
    public Object suggestionMode = new MostUsedSuggestionMode();

    public LauncherSettings(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public final UserHandle getUserHandle(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    public final ArrayList getUserHandles() {
        return new ArrayList(userManager.getUserProfiles());
    }
}
