/*
 * Holds one IconPackInit value, fixed once the constructor sets it.
 */
package app.launcher;

public final class ValueHolder2 {
    public final IconPackInit value;

    public ValueHolder2(IconPackInit value) {
        this.value = value;
    }
}
