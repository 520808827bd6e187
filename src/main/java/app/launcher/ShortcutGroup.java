package app.launcher;

import java.util.List;

import kotlin.jvm.functions.Function1;
import launcher.PackageInfoBase;

/**
 * An app's header in the add-shortcut list and its shortcuts (ShortcutListCollector's rows). It is expanded when its
 * package is the presenter's selected one; [onClick] (ActionLambda 5) takes its header. Ordered (Limiter 16) by
 * the app's sort key in the app list.
 */
public final class ShortcutGroup extends SequencedItem {
    public final PackageKey key;
    public final boolean expanded;
    public final int generation;
    public final Function1 onClick;
    public final List items;
    public final PackageInfoBase app;

    public ShortcutGroup(PackageKey selectedKey, int generation, Function1 onClick, List items, PackageInfoBase app) {
        super(app instanceof IconPackInfo ? ((IconPackInfo) app).sortKey : app.getPosition());
        this.key = app.getUser();
        this.expanded = this.key.equals(selectedKey);
        this.generation = generation;
        this.onClick = onClick;
        this.items = items;
        this.app = app;
    }
}
