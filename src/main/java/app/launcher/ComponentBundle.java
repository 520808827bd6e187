/*
 * Immutable holder that keeps four components together, stored in constructor order as the first
 * through fourth fields; the fields are public and final, so callers read them directly.
 */
package app.launcher;

public final class ComponentBundle {
    public final PrimaryComponent firstComponent;
    public final SecondaryComponent secondComponent;
    public final TertiaryComponent thirdComponent;
    public final QuaternaryComponent fourthComponent;

    public ComponentBundle(PrimaryComponent component, SecondaryComponent component2, TertiaryComponent component3, QuaternaryComponent component4) {
        this.firstComponent = component;
        this.secondComponent = component2;
        this.thirdComponent = component3;
        this.fourthComponent = component4;
    }
}
