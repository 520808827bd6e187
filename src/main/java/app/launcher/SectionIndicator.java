package app.launcher;

import android.view.View;

/**
 * The scrollbar's section indicator (GridCallback's `sectionIndicator`): the section under the finger, shown while
 * `visible`; each change redraws the view it is drawn on.
 */
public final class SectionIndicator {
    public final View view;
    public Section currentSection;
    public boolean visible;

    public SectionIndicator(View view) {
        this.view = view;
    }

    public final void setCurrentSection(Section section) {
        this.currentSection = section;
        view.invalidate();
    }
}
