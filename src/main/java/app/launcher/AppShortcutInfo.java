package app.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import java.util.Set;

/**
 * An app shortcut as LauncherApps reports it (AccountAccessor's query results): identity (key,
 * package, activity, user serial), labels, state flags, rank, categories, intents and its icon at
 * a given density.
 */
public interface AppShortcutInfo {
    String getKey();

    long getSerialNumber();

    String getLabel();

    CharSequence getCustomLabel();

    String getPackageName();

    ComponentName getComponentName();

    String getIconName();

    boolean isPinned();

    boolean isEnabled();

    boolean isHidden();

    boolean isDynamic();

    int getRank();

    Set getCategories();

    Intent[] getIntents();

    long getLastChangedTimestamp();

    Drawable getIcon(int density);
}
