package app.launcher;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A stored app shortcut row (the Shortcut table) read as AppShortcutInfo, so a shortcut update can compare it with the
 * system's (DataSource.loadShortcuts): the shortcut id is its key, its flags are the row's bits that the system's info
 * gives (ShortcutRepository.buildFromAppInfo), the stored icon is decoded when asked for.
 */
public final class StoredShortcut implements b.AccountNameResult {
    public final ShortcutRecord record;

    public StoredShortcut(ShortcutRecord record) {
        this.record = record;
    }

    @Override public String getKey() { return record.shortcutId; }
    @Override public long getSerialNumber() { return record.user; }
    @Override public String getLabel() { return record.label; }
    @Override public CharSequence getCustomLabel() { return record.longLabel; }
    @Override public String getPackageName() { return record.packageName; }

    @Override
    public ComponentName getComponentName() {
        return record.className == null ? null : new ComponentName(record.packageName, record.className);
    }

    @Override public String getIconName() { return record.iconRes; }
    @Override public boolean isPinned() { return (record.flags & 4) != 0; }
    @Override public boolean isEnabled() { return (record.flags & 8) == 0; }
    @Override public boolean isHidden() { return (record.flags & 16) != 0; }
    @Override public boolean isDynamic() { return (record.flags & 2) != 0; }
    @Override public int getRank() { return record.rank; }

    /** The stored categories (comma separated). */
    @Override
    public Set getCategories() {
        if (record.categories == null || record.categories.isEmpty()) {
            return Collections.emptySet();
        }
        return new LinkedHashSet<>(Arrays.asList(record.categories.split(",")));
    }

    /** The stored launch intents (intent URIs, one a line); an unparsable one is left out. */
    @Override
    public Intent[] getIntents() {
        ArrayList<Intent> intents = new ArrayList<>();
        if (record.launchIntents != null) {
            for (String uri : record.launchIntents.split("\n")) {
                try {
                    intents.add(Intent.parseUri(uri, 0));
                } catch (URISyntaxException e) {
                    ErrorLogger.log(e);
                }
            }
        }
        return intents.toArray(new Intent[0]);
    }

    @Override public long getLastChangedTimestamp() { return record.timeStamp; }

    @Override
    public Drawable getIcon(int density) {
        byte[] bytes = record.originalIcon != null ? record.originalIcon : record.icon;
        return bytes == null ? null : new BitmapDrawable(null, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    @Override public String packageName() { return record.packageName; }
    @Override public String className() { return record.shortcutId; }
    @Override public long getSerial() { return record.user; }
    @Override public int getFlags() { return record.flags & (2 | 4 | 8 | 16); }
    @Override public long getVersion() { return record.timeStamp; }
}
