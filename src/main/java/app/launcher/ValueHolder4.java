/*
 * ValueHolder subtype that carries one ResizableWidgetItem, fixed at construction.
 */
package app.launcher;

public final class ValueHolder4 extends ValueHolder {
    public final ResizableWidgetItem value;

    public ValueHolder4(ResizableWidgetItem value) {
        this.value = value;
    }
}
