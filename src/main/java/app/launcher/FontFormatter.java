package app.launcher;

import android.content.SharedPreferences;

import java.util.Collection;

import dralalio.launcher.R;
import kotlin.Unit;

/**
 * The icon shape sheet (the look screen's icon shape row, kind 4): the four shapes with the stored one selected; picking
 * another stores it under ICON_SHAPE, which IconSettings follows.
 */
public final class FontFormatter extends NumberedBase implements Function1 {
    public final ShapeFormatter source;
    public final int kind;
    public final SharedPreferences preferences;

    public FontFormatter(ShapeFormatter source, int kind, SharedPreferences preferences) {
        super(1);
        this.source = source;
        this.kind = kind;
        this.preferences = preferences;
    }

    @Override
    public final Object invoke(Object obj) {
        SheetBuilder sheet = (SheetBuilder) obj;
        sheet.setTitle(sheet.getString(R.string.icon_shape));
        // 3 (squircle) is the shape used when none was stored, as the row's summary assumes.
        int selected = this.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);
        for (int shape = 1; shape <= 4; shape++) {
            DialogController.showSimpleDialog(sheet, shape, sheet.getString(IconShapeOption.labelFor(shape)), null, null, null, false, false, 124);
        }
        sheet.refreshSelection(selected);
        sheet.listener = (holder, selection) -> {
            int shape = ((Number) CallSupport.pickElement((Collection) selection)).intValue();
            if (shape != selected) {
                this.preferences.edit().putInt("dralalio.launcher.key.ICON_SHAPE", shape).apply();
            }
            return Unit.INSTANCE;
        };
        return Unit.INSTANCE;
    }
}
