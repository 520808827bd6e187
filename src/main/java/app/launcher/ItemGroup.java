/*
 * Pairs an owner with a mutable item list that starts empty.
 */
package app.launcher;

import java.util.ArrayList;

public final class ItemGroup {
    public final ArrayList items = new ArrayList();
    public final Owner owner;

    public ItemGroup(Owner owner) {
        this.owner = owner;
    }
}
