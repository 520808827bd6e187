package app.launcher;

/** What an item tree's visit hands each node to (ItemNode.visit). */
public interface ItemVisitor {
    void visit(ItemNode node);
}
