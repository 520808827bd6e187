/*
 * Fixes both width and height of HomeLayoutParams at -2 and adds no other state.
 */
package app.launcher;

public final class WrapContentLayoutParams extends HomeLayoutParams {
    public WrapContentLayoutParams() {
        super(-2, -2);
    }
}
