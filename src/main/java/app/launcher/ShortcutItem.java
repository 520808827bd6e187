/*
 * Represents a Sesame shortcut as a launcher item. Construction maps the shortcut to a package
 * key, item id and label, and takes a sublabel from the label of a stored app in the shortcut's
 * package. bindView returns early while the host is disabled, otherwise runs the shortcut's first
 * action and falls back to starting its intent. createIcon picks a suggestion icon, a stored app
 * icon for quick searches, or an icon loaded from the shortcut's URI and passed through the shared
 * icon renderer.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.UserHandle;
import android.view.View;

import launcher.PackageInfoBase;

import kotlin.collections.CollectionsKt;

import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

public final class ShortcutItem extends PackageInfoBase
{
    public static final ShortcutCompanion Companion;
    public final ActionConstants host;
    public final SesameIconLoader iconLoader2;
    public final String sublabel;
    public final SesameShortcut shortcut;

    static {
        Companion = new ShortcutCompanion();
    }

    /**
     * Requires itemParams.callbacks to be an ItemHolderImpl, whose user keys the item and whose
     * userSerial scopes the app lookup; any other type throws ClassCastException.
     */
    public ShortcutItem(final SesameShortcut shortcut, final int sequenceNumber, final ActionConstants host,
                        final ItemParams itemParams, final SesameIconLoader iconLoader2) {
        // shortcuts without a package are attributed to the Sesame app
        super(new PackageKey(shortcut.packageName == null ? "ninja.sesame.app.edge" : shortcut.packageName,
                        ((ItemHolderImpl)itemParams.callbacks).user),
                new ItemId(sequenceNumber, 3), shortcut.plainLabel, "#", 0, Section.DEFAULT, itemParams);
        this.shortcut = shortcut;
        this.host = host;
        this.iconLoader2 = iconLoader2;
        String sublabel;
        AppEntry findApp;
        // Suggestion and appComponent shortcuts get no sublabel, nor does a shortcut whose package
        // has no stored app for this user; otherwise the first matching app's label is used. This
        // lookup queries the database inside the constructor.
        if (!StringUtils.areEqual(shortcut.type, "suggestion")
                && !StringUtils.areEqual(shortcut.type, "appComponent")
                && (findApp = (AppEntry)CollectionsKt.firstOrNull(getDatabase().appDao().findAppsByPackage(shortcut.packageName,
                        ((ItemHolderImpl)getCallbacks()).userSerial))) != null) {
            sublabel = findApp.label;
        }
        else {
            sublabel = null;
        }
        this.sublabel = sublabel;
    }

    @Override
    public void bindView(final ItemInfo sectionItem, final View view,
                         final ViewOptions userResolver, final Bundle launcherItemAttributes) {
        // The host must be a ShortcutOptions, and nothing happens while it reports itself
        // disabled.
        final ShortcutOptions shortcutOptions = (ShortcutOptions)this.host;
        if (!shortcutOptions.isEnabled()) {
            return;
        }
        // Only the first action is used; CollectionsKt.first throws NoSuchElementException on an
        // empty list.
        final ShortcutAction action = (ShortcutAction)CollectionsKt.first(shortcut.actions);
        final Context context = shortcutOptions.context;
        // When Sesame handles the action itself, no activity is started here.
        if (SesameFrontend.runAction(context, action)) {
            return;
        }
        // The intent is copied so the flags added next do not change the action's own intent.
        final Intent intent = new Intent(action.intent);
        HttpHelpersKt.addNewTaskFlags(intent, true);
        // The enabled state is checked again before the launch, so a change made while runAction
        // ran still stops it.
        if (!shortcutOptions.isEnabled()) {
            return;
        }
        // Package auth must be attached before startActivity, so these two calls keep this order.
        SesameFrontend.addPackageAuth(context, intent);
        context.startActivity(intent);
    }

    @Override
    public Drawable createIcon(final Context context) {
        final SesameShortcut shortcut = this.shortcut;
        if (StringUtils.areEqual(shortcut.type, "suggestion")) {
            // Suggestions build their icon from getContext(), not from the context argument.
            return SuggestionIconFactory.createSuggestionIcon(getContext());
        }
        if (StringUtils.areEqual(shortcut.type, "quickSearch")) {
            final String packageName = shortcut.packageName;
            BitmapHolderDrawable drawable = null;
            if (packageName != null) {
                // componentName is a flattened ComponentName string, and only its class name feeds
                // the lookup. A null or unparsable string leaves the class name null, which
                // queries the package-level icon at once.
                final String componentName = shortcut.componentName;
                String className = null;
                if (componentName != null) {
                    final ComponentName unflattenFromString = ComponentName.unflattenFromString(componentName);
                    if (unflattenFromString != null) {
                        className = unflattenFromString.getClassName();
                    }
                }
                final AppDao appDao1 = getDatabase().appDao();
                final long userSerial = ((ItemHolderImpl)getCallbacks()).userSerial;
                byte[] icon = appDao1.getIconByComponent(packageName, className, userSerial);
                // fall back to the package icon when the component has none
                if (icon == null && className != null) {
                    icon = appDao1.getIconByComponent(packageName, null, userSerial);
                }
                if (icon != null) {
                    Bitmap bitmap = null;
                    try {
                        // Whether decoding returns null or throws, drawable stays null and the
                        // code falls through to the URI loader below.
                        bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length, null);
                    }
                    catch (IllegalArgumentException ex) {
                        bitmap = null;
                    }
                    if (bitmap != null) {
                        drawable = new BitmapHolderDrawable(bitmap);
                    }
                }
            }
            if (drawable != null) {
                return drawable;
            }
        }
        // Reached by every type except suggestion, including quickSearch shortcuts with no package
        // or no decodable stored icon.
        final Uri iconUri = shortcut.iconUri;
        final String plainLabel = shortcut.plainLabel;
        final String packageName2 = shortcut.packageName;
        final Drawable drawable2 = this.iconLoader2.load(iconUri, plainLabel, packageName2);
        final IconRendererImpl iconRenderer = ((HostImpl)getIconLoader()).getOrCreateSpec();
        final UserHandle userHandle = getUser().user;
        final boolean adaptive = ((IconSettings)getSettings()).isReshapeNonAdaptiveEnabled();
        // Only URI-loaded icons go through the renderer, with this item's user handle and the
        // reshape setting; suggestion icons and stored quick-search icons are returned unrendered.
        return ((IconRendererImpl)iconRenderer).createBitmapInfo(drawable2, userHandle, adaptive);
    }

    @Override
    public boolean isShortcut() {
        return true;
    }
}
