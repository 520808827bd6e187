package app.launcher;

/**
 * A section of the app list as the scroll bar shows it: a letter (CharacterKey) or an icon
 * (TextDrawableItem). Sections sort by their type first; a subclass then orders its own type.
 * The id and the sort key are the same number, as are the text and the title: each subclass
 * overrides one of each pair, and the other reads it.
 */
public abstract class Section implements Comparable {
    public final int type;

    public Section(int type) {
        this.type = type;
    }

    public int compareCharacter(Section other) {
        return Integer.compare(type, other.type);
    }

    public long getItemId() {
        return getSortKey();
    }

    public long getSortKey() {
        return getItemId();
    }

    public CharSequence getText() {
        return getTitle();
    }

    public CharSequence getTitle() {
        return getText();
    }

    @Override
    public int compareTo(Object other) {
        return compareCharacter((Section) other);
    }

    @Override
    public int hashCode() {
        return type;
    }

    /** The section of items listed under "#" (no letter of their own). */
    public static final Section DEFAULT = new CharacterKey("#");
}
