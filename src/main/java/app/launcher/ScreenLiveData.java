package app.launcher;

import androidx.lifecycle.MutableLiveData;

/**
 * The home screen's current mode (LauncherMode of the screen being shown), set by ScreenHost after
 * each screen switch.
 */
public final class ScreenLiveData extends MutableLiveData<LauncherMode> {
}
