package app.launcher;

/**
 * A list item showing a tutorial (made by a TutorialItemFactory; a screen inserts it into its
 * list like its other items).
 */
public abstract class TutorialItem extends LayoutItem {
    public TutorialItem(int viewType) {
        super(viewType);
    }
}
