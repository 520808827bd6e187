/*
 * Base for package-keyed launcher items that are not persisted and cannot bind a view.
 */
package app.launcher;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

import launcher.PackageInfoBase;

public abstract class PackageLauncherItem extends PackageInfoBase {
    public static final EmptyMarker3 Companion = new EmptyMarker3();
    public static final AtomicInteger idCounter2 = new AtomicInteger();

    public PackageLauncherItem(PackageKey notificationKey, String str, ItemParams databaseDependencies) {
        // idCounter2 is static and atomic, so each instance gets a distinct id even across
        // threads.
        super(notificationKey, new ItemId(idCounter2.getAndIncrement(), 8), str, "#", 0, Section.DEFAULT, 0, databaseDependencies);
    }

    @Override // app.launcher.PackageInfoBase
    public final void bindView(ItemInfo listCallbacks, View view, ViewOptions layoutItem, Bundle bundle) {
        // Binding is unsupported; callers must not bind these items to views.
        throw new UnsupportedOperationException();
    }

    @Override // app.launcher.PackageInfoBase
    public final boolean isPersistable() {
        return false;
    }

}
