package app.launcher;

/**
 * A node of an item tree (CompositeItem holds child nodes): a visit hands the node to the visitor;
 * a composite then visits its children, and its reset drops them.
 */
public abstract class ItemNode {

    /** Hands this node to the visitor. */
    public void visit(ItemVisitor visitor) {
        visitor.visit(this);
    }

    /** Drops what the node holds: a leaf holds nothing of its own, so a subclass clears its part first. */
    public void reset() {
    }
}
