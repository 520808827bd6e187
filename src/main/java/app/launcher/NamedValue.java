package app.launcher;

/**
 * Subclasses print as their simple class name and hash by that name.
 */
public abstract class NamedValue {
    @Override
    public final String toString() {
        return ClassKey.forClass(this.getClass()).getSimpleName();
    }

    @Override
    public final int hashCode() {
        return this.toString().hashCode();
    }
}
