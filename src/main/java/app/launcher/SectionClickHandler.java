package app.launcher;

import kotlin.Unit;

/**
 * The "add widget" rows of a widget section (kind 0: the widget row, kind 1: the add row under the
 * section header): a click opens the widget picker for the section's widget stack, through the
 * section's widget creator; the widget row lets any widget be picked.
 */
public final class SectionClickHandler implements SuspendFunction4 {
    public final WidgetSectionBase section;
    public final int kind;

    public SectionClickHandler(WidgetSectionBase section, int kind) {
        this.section = section;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        ((WidgetCreator) this.section.sectionState).canAddWidget(this.section.model, this.kind == 0);
        return Unit.INSTANCE;
    }
}
