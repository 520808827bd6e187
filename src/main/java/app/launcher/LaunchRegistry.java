package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * What the add-shortcut presenter (Scope2) launched (LauncherQueryTask's last kind hands it a LaunchParams): each
 * launch is kept, in order, for the list that reads them.
 */
public final class LaunchRegistry {
    public final List<LaunchParams> launched = new ArrayList<>();

    public final void launch(LaunchParams params) {
        this.launched.add(params);
    }
}
