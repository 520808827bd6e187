package app.launcher;

/**
 * One node of a singly linked chain (NodeChain.unlinkAll walks it by next): attached to an owner
 * until detach clears both.
 */
public class ChainNode {
    public ChainNode next;
    public Object owner;
    public boolean isAttached;

    public void detach() {
        this.isAttached = false;
        this.owner = null;
    }
}
