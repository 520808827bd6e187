package app.launcher;

/**
 * One row of the scrollbar's track (GridCallback's `sections`): the section it shows (a letter or an icon) and the
 * adapter position of the section's first item, which the list scrolls to when the row is picked.
 */
public final class SectionItem {
    public final Section section;
    public final int position;

    public SectionItem(Section section, int position) {
        this.section = section;
        this.position = position;
    }
}
