package app.launcher;

import android.os.Parcel;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar's saved state (SavedStateCreator kind 4): appcompat's own, read by its public
 * constructor.
 */
public final class ToolbarSavedState extends Toolbar.SavedState {
    public ToolbarSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
