/*
 * A node with child nodes: a visit covers the node itself first, then each child in list order,
 * and reset empties the children before the base reset runs.
 */
package app.launcher;

import java.util.ArrayList;

public abstract class CompositeItem extends ItemNode {

    public ArrayList children = new ArrayList();

    public abstract void refreshContent();

    @Override
    public final void visit(ItemVisitor visitor) {
        super.visit(visitor);

        int $this$forEach$iv = this.children.size();
        for (int index$iv = 0; index$iv < $this$forEach$iv; ++index$iv) {
            ((ItemNode) this.children.get(index$iv)).visit(visitor);
        }
    }

    @Override
    public void reset() {
        this.children.clear();
        super.reset();
    }
}
