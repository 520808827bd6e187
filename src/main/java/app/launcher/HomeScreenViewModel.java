package app.launcher;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The home screen's view model: whether search is active (the toolbar follows it), the home settings value the FAB
 * toggle reads (`liveData`, null while there is none) and the FAB host whose icon last changed (FabIconBinder).
 */
public class HomeScreenViewModel extends ViewModel {
    public final MutableLiveData<Boolean> searchActive = new MutableLiveData<>(Boolean.FALSE);
    public final MutableLiveData<Object> liveData = new MutableLiveData<>();
    public final MutableLiveData<FabHost> fabIcon = new MutableLiveData<>();

    /** The FAB's icon changed: observers of fabIcon redraw the host's button. */
    public final void refreshIcon(FabHost host) {
        this.fabIcon.setValue(host);
    }

    /** Tints the large FAB with the wallpaper colors (SettingsDispatcher's tint job): its fill in fabColor, its icon in iconColor. */
    public final void apply(com.google.android.material.floatingactionbutton.FloatingActionButton fab, ColorAttrs tint) {
        fab.setBackgroundTintList(android.content.res.ColorStateList.valueOf(tint.fabColor));
        fab.setImageTintList(android.content.res.ColorStateList.valueOf(tint.iconColor));
    }
}
