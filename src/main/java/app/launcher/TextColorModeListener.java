package app.launcher;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import launcher.LookState;

/**
 * The on-wallpaper text color sheet's selection listener: applies the chosen DARK_TEXT_MODE and
 * stores it (the look screen's summary then reads the applied colour) when it differs from the mode
 * the sheet opened with.
 */
public final class TextColorModeListener extends NumberedBase implements Function2 {
    public final LookState themeManager;
    public final int selectedValue;

    public TextColorModeListener(LookState themeManager, int selectedValue) {
        super(2);
        this.themeManager = themeManager;
        this.selectedValue = selectedValue;
    }

    @Override
    public final Object invoke(Object holder, Object selection) {
        int mode = ((Number) CallSupport.pickElement((Collection) selection)).intValue();
        if (mode != this.selectedValue) {
            this.themeManager.setDarkTextMode(mode);
            this.themeManager.getPrefs().edit().putInt("dralalio.launcher.key.DARK_TEXT_MODE", mode).apply();
        }
        return Unit.INSTANCE;
    }
}
