package app.launcher;

/**
 * One row of the fast scrollbar (ScrollbarView reads the scrollbar's `sections`): the list section it stands for, whose
 * label (a CharacterKey's text) the track draws and the section indicator shows while the finger is on it.
 */
public final class SectionItem {
    public final Section section;

    public SectionItem(Section section) {
        this.section = section;
    }
}
