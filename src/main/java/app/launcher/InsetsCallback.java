/*
 * Passes each inset change to the inherited builder, storing the converted platform Insets at the
 * index that InsetsTypes derives from the type.
 */
package app.launcher;

import android.graphics.Insets;

public final class InsetsCallback extends InsetsBuilder {
    public InsetsCallback() {}

    @Override
    public void onInsetsChanged(int type, InsetsValue insets) {
        Insets platformInsets = insets.toInsets();
        InsetsHelper.setInsets(this.builder, InsetsTypes.toIndex(type), platformInsets);
    }

    public InsetsCallback(InsetsSource source) {
        super(source);
    }
}
