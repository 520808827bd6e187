package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects one settings screen's entries and attributes, then builds it (LookScreen.buildPreferences): a root builder
 * fills the root PrefScreen it was made for; a child builder (parent, key) builds a new screen that the caller adds.
 * It builds the screen's prompt cards too (a resolver's resolveAction casts its screen model's builder to CardBuilder).
 */
public final class PrefBuilder extends CardBuilder {
    public final PrefBuilder parent;
    public final PrefScreen root;
    public final String key;
    public int title;
    public int summary;
    public int icon;
    public boolean enabledByDefault = true;
    public final List items;

    public PrefBuilder(PrefScreen root) {
        this.parent = null;
        this.root = root;
        this.key = root.key;
        this.items = root.items;
    }

    public PrefBuilder(PrefBuilder parent, String key) {
        this.parent = parent;
        this.root = null;
        this.key = key;
        this.items = new ArrayList();
    }

    public final void add(Object entry) {
        items.add(entry);
    }

    /** The root screen itself, or a new screen with this builder's attributes and entries. */
    public final PrefScreen build() {
        if (root != null) {
            return root;
        }
        PrefBuilder top = parent;
        while (top != null && top.root == null) {
            top = top.parent;
        }
        return new PrefScreen(top != null ? top.root.context : null, key, title, summary, icon, enabledByDefault, items);
    }
}
