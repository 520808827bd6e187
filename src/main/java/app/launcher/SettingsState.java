package app.launcher;

import java.util.List;

/**
 * What SettingsStore's screens read of the stored settings (IconsOverviewPage): the blacklist, the apps the user hid.
 */
public final class SettingsState {
    public final List<AppInfo> blacklist;

    public SettingsState(List<AppInfo> blacklist) {
        this.blacklist = blacklist;
    }

    public final List<AppInfo> getBlacklist() {
        return this.blacklist;
    }
}
