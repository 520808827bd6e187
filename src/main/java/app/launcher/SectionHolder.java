package app.launcher;

import android.content.res.AssetFileDescriptor;
import dralalio.launcher.ui.HomeActivity;
import java.util.List;
import java.util.Locale;

/**
 * The arcade game's holder (the "arcade" secret command): the home activity it draws over, the
 * sound files it plays and, once SuspendWrapper has loaded them, their SoundPool ids.
 */
public class SectionHolder {
    public final HomeActivity activity;
    /** The game's five sound files, one per sound type (SoundIds loads them in this order). */
    public final List<AssetFileDescriptor> values;
    /** Null until the sounds are loaded; ReleaseAfterDelay releases the pool. */
    public SoundIds soundIds;
    /** The dialog manager the game's score dialog is shown through (confettiAnimationJob). */
    public final DialogManager options;

    public SectionHolder(HomeActivity activity, List<AssetFileDescriptor> values, DialogManager options) {
        this.activity = activity;
        this.values = values;
        this.options = options;
    }

    /** The score as shown in the score widget, with grouping separators (12,345). */
    public static String formatScore(int score) {
        return String.format(Locale.getDefault(), "%,d", score);
    }
}
