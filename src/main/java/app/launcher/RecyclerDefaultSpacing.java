/*
 * A stateless singleton that only passes 0 to NumberedBase and adds no members.
 */
package app.launcher;

public final class RecyclerDefaultSpacing extends NumberedBase {
    public static final RecyclerDefaultSpacing INSTANCE = new RecyclerDefaultSpacing();

    public RecyclerDefaultSpacing() {
        super(0);
    }
}
