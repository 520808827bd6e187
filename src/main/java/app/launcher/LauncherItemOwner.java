package app.launcher;

import androidx.activity.ComponentActivity;

/**
 * The activity a launcher item belongs to, the one its permission requests are asked from.
 */
public final class LauncherItemOwner<T extends ComponentActivity> {
    public final T user;

    public LauncherItemOwner(T user) {
        this.user = user;
    }
}
