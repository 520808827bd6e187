/*
 * Turns bridge shortcut objects, legacy install-shortcut intents, system app shortcuts and pin
 * requests into ShortcutRecord rows, and renders two icon blobs for each: originalIcon with its
 * size in originalIconColor, and the displayed icon with its size in iconColor. Each builder fills
 * a record and then hands it to loadIcon (types 1 to 4) or loadAppShortcutIcon (type 0). Both
 * paths end in applyIcon, which always stores originalIcon and then calls storeIconBitmap for the
 * displayed bitmap. lookupShortcutId links a record to an app row in the database, falling back
 * from the component to the package. Pin requests and shortcut tasks are stored in the database
 * and added to the widget item store, and deleteShortcut removes items through that store.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.UserHandle;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.shortcut.UserCanceledShortcutCreationException;
import dralalio.launcher.util.SwitchCaseException;
import dralalio.launcher.util.exception.EntityException;

import java.util.Locale;
import java.util.Set;

import launcher.PackageInfoBase;
import launcher.WidgetStateStore;
import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

/**
 * Builds launcher shortcut entities from several sources and computes their stored icon blobs. The
 * item type passed to ShortcutRecord decides how loadIcon draws the icon. Type 0 is only handled
 * by loadAppShortcutIcon; types 1 to 4 go through loadIcon.
 */
public final class ShortcutRepository implements WeatherEventDefaults {
   public static final ShortcutRepositoryCompanion Companion = new ShortcutRepositoryCompanion();
   public final Context context;
   public final SharedPreferences preferences;
   public final Database database;
   /**
    * Cast to ItemHolderImpl wherever it is read, for the current user handle and user serial; any
    * other implementation fails with ClassCastException.
    */
   public final LoadCallbacks settings;
   /**
    * Cast to HostImpl, both for the density bucket used by app shortcut icons and for the icon
    * renderer that getIconCache returns.
    */
   public final IconLoader2 shortcutSaver;
   /**
    * Passed to ViewUtils.normalizeLabel to derive each record's normalized label from its display
    * label.
    */
   public final IconPackLoader labelNormalizer;
   public final IconResolver iconResolver;
   public final IconStore bitmapProvider;
   public final CustomIconDao iconPackProvider;
   /**
    * Cast to IconPackManager in storeIconBitmap to get the icon pack applied to displayed bitmaps.
    */
   public final ChangeListener dataSource;
   /**
    * Must be an IconSettings: the constructor and storeIconBitmap both cast it to read the
    * reshape-non-adaptive option.
    */
   public final IconShapeSettings launcherSettings;
   /**
    * Read once at construction and used by applyIcon for originalIcon. storeIconBitmap reads the
    * option again on each call, so after the setting changes the displayed bitmap follows the new
    * value while originalIcon keeps the value seen at construction.
    */
   public final boolean isEnabledByConfig;

   public ShortcutRepository(Context context, SharedPreferences preferences, Database database, LoadCallbacks settings, IconLoader2 shortcutSaver, IconPackLoader labelNormalizer, IconResolver iconResolver, IconStore bitmapProvider, CustomIconDao iconPackProvider, ChangeListener dataSource, IconShapeSettings launcherSettings) {
      this.context = context;
      this.preferences = preferences;
      this.database = database;
      this.settings = settings;
      this.shortcutSaver = shortcutSaver;
      this.labelNormalizer = labelNormalizer;
      this.iconResolver = iconResolver;
      this.bitmapProvider = bitmapProvider;
      this.iconPackProvider = iconPackProvider;
      this.dataSource = dataSource;
      this.launcherSettings = launcherSettings;
      this.isEnabledByConfig = ((IconSettings) launcherSettings).isReshapeNonAdaptiveEnabled();
   }

   /**
    * Makes a type 2 record from a bridge shortcut and its resolved action; the appComponent type
    * is rejected with EntityException. The shortcut's type string is stored as the record's
    * shortcutId, which loadIcon case 2 uses to pick an action icon.
    */
   public static ShortcutRecord buildAppShortcut(ShortcutRepository repo, SesameShortcut shortcut, ComponentKey userShortcutRef, ShortcutAction action) {
      String type = shortcut.type;
      if (CoroutineUtils.areEqual(type, "appComponent")) {
         throw new EntityException("Shortcut is an app");
      }

      String packageName = shortcut.packageName;
      String componentName = shortcut.componentName;
      String className = null;
      if (componentName != null) {
         // unflattenFromString returns null for a string without a slash, which leaves className
         // null so the id lookup falls back to the package.
         ComponentName component = ComponentName.unflattenFromString(componentName);
         if (component != null) {
            className = component.getClassName();
         }
      }

      // Mask 8 keeps ref, package and class and takes the current user's serial. The result
      // becomes both appId and fallbackAppId, and is 0 when no app row matches.
      int shortcutId = findSerialNumber$default(repo, userShortcutRef, packageName, className, 8);
      // These three types are search-like: their label is title-cased and flag bit 256 is set,
      // which later makes loadIcon draw the search glyph.
      boolean useTitleAsLabel = CoroutineUtils.areEqual(type, "quickSearch") || CoroutineUtils.areEqual(type, "tempDeepLink") || CoroutineUtils.areEqual(type, "suggestion");

      String label = shortcut.plainLabel;
      // Search-like shortcuts get their first letter capitalised
      if (useTitleAsLabel && label.length() > 0) {
         StringBuilder builder = new StringBuilder();
         char first = label.charAt(0);
         Object tmp;
         // Only a lowercase first letter is title-cased, using the default locale, so "weather
         // forecast" becomes "Weather forecast"; any other first character is kept as it is.
         if (Character.isLowerCase(first)) {
            tmp = kotlin.text.CharsKt.titlecase(first, Locale.getDefault());
         } else {
            tmp = String.valueOf(first);
         }

         label = builder.append(tmp).append(label.substring(1)).toString();
      }

      // Records hold a non-null package, so a missing one becomes the empty string.
      String pkg = packageName == null ? "" : packageName;
      long serial = ((ItemHolderImpl) repo.settings).userSerial;
      String normalizedLabel = ViewUtils.normalizeLabel(repo.labelNormalizer, label);
      // The action intent is serialized with toUri(0) into the record's launch intent string.
      String intentUri = action.intent.toUri(0);
      Uri iconUri = shortcut.iconUri;
      // The icon URI is stored as text in iconRes; loadIcon case 2 parses it back for
      // resolveUriIcon.
      String iconSource = iconUri != null ? iconUri.toString() : null;
      // Bit 2 is always set, and storeIconBitmap requires it before rendering the displayed
      // bitmap. For example, a quickSearch shortcut gets 258 and any other type gets 2.
      int flags = (useTitleAsLabel ? 256 : 0) | 2;

      // Type 2 record with no original icon blob yet; loadIcon fills both blobs right after.
      ShortcutRecord entity = new ShortcutRecord(0, pkg, className, serial, shortcut.type, intentUri, "", label, normalizedLabel, flags, null, System.currentTimeMillis(), 2, shortcutId, shortcutId, iconSource, null, 0, 1902848);
      repo.loadIcon(entity);
      return entity;
   }

   /**
    * Bits 1, 2 and 4 of mask replace ref, packageName and className with null, and bit 8 uses the
    * current user's serial instead of 0. For example, mask 12 (4 | 8) drops className and uses the
    * current serial.
    */
   public static int findSerialNumber$default(ShortcutRepository repo, ComponentKey ref, String packageName, String className, int mask) {
      return repo.lookupShortcutId((mask & 1) != 0 ? null : ref, (mask & 2) != 0 ? null : packageName, (mask & 4) != 0 ? null : className, (mask & 8) != 0 ? ((ItemHolderImpl) repo.settings).userSerial : 0L);
   }

   /**
    * Makes a type 1 record from a legacy install-shortcut intent, taking the launch intent, name
    * and icon from the standard shortcut extras. A missing launch intent or label, or an intent
    * that cannot be serialized, ends in EntityException.
    */
   public static ShortcutRecord fromLegacyIntent(ShortcutRepository repo, Intent intent) {
      if (!IntentExtras.hasExtra(intent, "android.intent.extra.shortcut.INTENT", Intent.class) || !IntentExtras.hasExtra(intent, "android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.class) || !IntentExtras.hasExtra(intent, "android.intent.extra.shortcut.ICON", Bitmap.class)) {
         throw new EntityException("shortcut intent invalid");
      }

      // When BuildFlags.isNewApi is set, ShortcutCompat reads the extras; otherwise they are read
      // directly with getParcelableExtra.
      boolean newApi = BuildFlags.isNewApi;
      Intent launchIntent;
      if (newApi) {
         launchIntent = (Intent) ShortcutCompat.getShortcutIntent(intent);
      } else {
         launchIntent = intent.getParcelableExtra("android.intent.extra.shortcut.INTENT");
      }

      if (launchIntent == null) {
         throw new EntityException("launch intent null");
      }

      ComponentName component = launchIntent.getComponent();
      String packageName;
      // The component's package wins. An intent without a component falls back to its explicit
      // package, which may also be null.
      if (component == null || (packageName = component.getPackageName()) == null) {
         packageName = launchIntent.getPackage();
      }

      Parcelable icon;
      if (newApi) {
         icon = (Parcelable) ShortcutCompat.getShortcutIcon(intent);
      } else {
         icon = intent.getParcelableExtra("android.intent.extra.shortcut.ICON");
      }

      Drawable drawable;
      String iconResourceName;
      // A bitmap icon takes precedence over an icon resource. Only a resource icon leaves its name
      // in iconRes, so that loadIcon can reload it later from the package.
      if (icon instanceof Bitmap) {
         drawable = new BitmapHolderDrawable((Bitmap) icon);
         iconResourceName = null;
      } else {
         Parcelable iconResourceExtra;
         if (newApi) {
            iconResourceExtra = (Parcelable) ShortcutCompat.getShortcutIconResource(intent);
         } else {
            iconResourceExtra = intent.getParcelableExtra("android.intent.extra.shortcut.ICON_RESOURCE");
         }

         if (iconResourceExtra instanceof Intent.ShortcutIconResource) {
            Intent.ShortcutIconResource iconResource = (Intent.ShortcutIconResource) iconResourceExtra;
            iconResourceName = iconResource.resourceName;
            // The resource is resolved now to render the initial blob. If this yields null, no
            // blob is kept, but the resource name still is.
            drawable = ((IconRendererImpl) repo.getIconCache()).loadShortcutIcon(iconResource);
         } else {
            drawable = null;
            iconResourceName = null;
         }
      }

      IconBytes iconBytes;
      if (drawable != null) {
         // The drawable is flattened to a bitmap and encoded, so the record keeps a blob that
         // loadIcon case 1 can decode when the resource cannot be loaded.
         iconBytes = new IconBytes(DialogController.drawableToBitmap(drawable));
      } else {
         iconBytes = null;
      }

      long serial = ((ItemHolderImpl) repo.settings).userSerial;
      String label = intent.getStringExtra("android.intent.extra.shortcut.NAME");
      if (label == null) {
         throw new EntityException("shortcut doesn't have a label");
      }

      // Mask 12 drops className and uses the current user's serial. The app id is then the first
      // app row of the launch package, or 0 when the package is null or has no row.
      int shortcutId = findSerialNumber$default(repo, null, packageName, null, 12);
      // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, added before serializing so that it is part of
      // the stored URI.
      launchIntent.addFlags(268435456);

      String intentUri;
      String pkg;
      // A toUri failure is turned into EntityException, so callers see one exception type for
      // every rejected intent.
      try {
         intentUri = launchIntent.toUri(0);
         pkg = packageName == null ? "" : packageName;
      } catch (Exception e) {
         throw new EntityException("shortcut intent couldn't be serialized.");
      }

      String normalizedLabel = ViewUtils.normalizeLabel(repo.labelNormalizer, label);
      byte[] iconBlob = iconBytes != null ? (byte[]) iconBytes.bytes : null;

      // The intent's icon blob goes into originalIcon, but loadIcon re-renders at once. Case 1
      // prefers the resource and decodes this blob only when the resource is absent or fails;
      // applyIcon then overwrites originalIcon with the rendered result.
      ShortcutRecord entity = new ShortcutRecord(0, pkg, null, serial, "", intentUri, "", label, normalizedLabel, 2, iconBlob, System.currentTimeMillis(), 1, shortcutId, shortcutId, iconResourceName, null, 0, 1900800);
      repo.loadIcon(entity);
      return entity;
   }

   /**
    * Re-renders only the displayed icon from the stored originalIcon and leaves originalIcon
    * unchanged. A missing or undecodable blob passes a null drawable, which makes storeIconBitmap
    * clear icon and set iconColor to 0, even when a custom icon id is set.
    */
   public static void refreshIconBitmap(ShortcutRepository repo, ShortcutRecord entity) {
      byte[] iconBlob = entity.originalIcon;
      BitmapHolderDrawable drawable = null;
      if (iconBlob != null) {
         Bitmap bitmap = null;
         try {
            bitmap = BitmapFactory.decodeByteArray(iconBlob, 0, iconBlob.length, null);
         } catch (IllegalArgumentException e) {
            // undecodable blob, treated as no icon
         }

         if (bitmap != null) {
            drawable = new BitmapHolderDrawable(bitmap);
         }
      }

      repo.storeIconBitmap(entity, drawable);
   }

   /**
    * Makes a type 0 record from a system app shortcut. A serial of -1 means the shortcut's user
    * has no serial, and it is rejected with EntityException.
    */
   public static ShortcutRecord buildFromAppInfo(ShortcutRepository repo, AppShortcutInfo shortcut, int rank) {
      long serial = shortcut.getSerialNumber();
      if (serial == -1L) {
         throw new EntityException("serial number invalid");
      }

      CharSequence customLabelText = shortcut.getCustomLabel();
      String customLabel = customLabelText != null ? customLabelText.toString() : null;
      String label = shortcut.getLabel();
      String packageName = shortcut.getPackageName();
      ComponentName component = shortcut.getComponentName();
      String className = component != null ? component.getClassName() : null;
      String name = shortcut.getIconName();
      String normalizedLabel = ViewUtils.normalizeLabel(repo.labelNormalizer, label);
      // longLabel holds the custom label only when it differs from label, so an equal or missing
      // custom label stores null.
      String longLabel = !CoroutineUtils.areEqual(label, customLabel) ? customLabel : null;
      // Each state maps to one bit: dynamic 2, pinned 4, disabled 8, hidden 16. A pinned, dynamic,
      // enabled and visible shortcut gets 6; without bit 2, storeIconBitmap clears the displayed
      // icon.
      int flags = (shortcut.isPinned() ? 4 : 0) | (!shortcut.isEnabled() ? 8 : 0) | (shortcut.isHidden() ? 16 : 0) | (shortcut.isDynamic() ? 2 : 0);
      int shortcutRank = shortcut.getRank();

      Set categorySet = shortcut.getCategories();
      // Categories and intents are each stored one per line, and an empty set or array gives the
      // empty string. The intent join uses a limit of -1, so no intent is cut off.
      String categories = categorySet.isEmpty() ? "" : CollectionUtils.joinToString(categorySet, "\n", null, null, StringTransform.INSTANCE, 30);
      Intent[] intents = shortcut.getIntents();
      String intentsStr = intents.length != 0 ? kotlin.collections.ArraysKt.joinToString(intents, "\n", "", "", -1, "...", IntentTransform.INSTANCE) : "";
      long lastChanged = shortcut.getLastChangedTimestamp();

      // appId and fallbackAppId are 0 and no icon resource name is kept. The timestamp is the
      // shortcut's own last change rather than the current time.
      ShortcutRecord entity = new ShortcutRecord(0, packageName, className, serial, name, intentsStr, categories, label, normalizedLabel, flags, null, lastChanged, 0, 0, 0, null, longLabel, shortcutRank, 1116416);
      // Type 0 records must go through loadAppShortcutIcon, because loadIcon rejects them.
      repo.loadAppShortcutIcon(entity, shortcut);
      return entity;
   }

   /**
    * Merges a stored type 0 record into another type 0 record. If either record has another type,
    * IllegalArgumentException is thrown before anything is changed.
    */
   public static void copyFields(ShortcutRecord from, ShortcutRecord to) {
      if (from.type != 0 || to.type != 0) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      int f = from.flags;
      to.packageName = from.packageName;
      to.className = from.className;
      to.user = from.user;
      to.customIconId = from.customIconId;
      int toFlags = to.flags;
      // Bits 128 and 512 of the source are ORed into the target's flags and its other bits are
      // kept, so here these bits can be added but never cleared. For example, source 640 (512 |
      // 128) onto target 6 gives 646.
      int keptFlag = f & 128;
      to.flags = f & 512 | (toFlags | keptFlag);
      // The bitmap is copied only when the source has a custom icon id. Otherwise the target keeps
      // its own bitmap.
      if (from.customIconId != null) {
         to.icon = from.icon;
         to.iconColor = from.iconColor;
      }

      // Bit 128 on the source means its app ids (appId, fallbackAppId) should replace the target's.
      if (keptFlag == 128) {
         to.appId = from.appId;
         to.fallbackAppId = from.fallbackAppId;
      }

      to.launchIntents = from.launchIntents;
   }

   /**
    * A null icon is replaced by the link glyph, so every entity ends up with an icon blob.
    * originalIconColor is set from the wrapped icon size.
    */
   public final void applyIcon(ShortcutRecord entity, Drawable icon) {
      if (icon == null) {
         Object transparent = ColorResolver.transparent;
         // The glyph is decorated for the record's package by iconResolver, the same way loadIcon
         // decorates the search glyph.
         Drawable linkIcon = DrawableLoader.loadDrawable(this.context, R.drawable.ic_link_diagonal);
         String iconPackage = entity.packageName;
         icon = this.iconResolver.decorate(linkIcon, iconPackage);
      }

      UserHandle handle = ((ItemHolderImpl) this.settings).user;
      IconRendererImpl cache = this.getIconCache();
      boolean enabled = this.isEnabledByConfig;
      // createBitmapInfo renders for the current user handle and reshapes according to
      // isEnabledByConfig; wrapIconInfo then encodes the result with both of its boolean options
      // off.
      BitmapHolderDrawable bitmapIcon = ((IconRendererImpl) cache).createBitmapInfo(icon, handle, enabled);
      IconBytes iconBytes = ((IconRendererImpl) this.getIconCache()).wrapIconInfo(bitmapIcon, handle, false, false);
      entity.originalIcon = (byte[]) iconBytes.bytes;
      entity.originalIconColor = iconBytes.getSize();
      // Runs after originalIcon is set, using the same rendered bitmap.
      this.storeIconBitmap(entity, bitmapIcon);
   }

   /**
    * The system shortcut icon is requested at the density bucket the host picks, then rendered
    * through applyIcon like any other icon. Records of any other type throw.
    */
   public final void loadAppShortcutIcon(ShortcutRecord entity, AppShortcutInfo shortcut) {
      if (entity.type != 0) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      this.applyIcon(entity, shortcut.getIcon(((HostImpl) this.shortcutSaver).pickDensityBucket()));
   }

   /**
    * Renders the displayed icon only when flag bit 2 is set and a drawable is given; otherwise
    * icon is cleared and iconColor is set to 0. A custom icon id switches rendering to that custom
    * icon's entry.
    */
   public final void storeIconBitmap(ShortcutRecord entity, Drawable drawable) {
      boolean hasFlag = (entity.flags & 2) == 2;
      IconEntry iconInfo = null;
      if (hasFlag && drawable != null) {
         Long shortcutId = entity.customIconId;
         if (shortcutId != null) {
            ShortcutInfo2 customIcon = this.iconPackProvider.findById(shortcutId);
            if (customIcon == null) {
               // With a custom icon id but no custom icon, or no icon entry, it returns early. In
               // that case the existing bitmap fields are left untouched rather than cleared.
               return;
            }

            iconInfo = ((IconRendererImpl) this.getIconCache()).createEntry(customIcon);
            if (iconInfo == null) {
               return;
            }
         }

         IconRendererImpl cache = this.getIconCache();
         IconPack iconPack = ((IconPackManager) this.dataSource).getIconPack();
         IconStore store = this.bitmapProvider;
         boolean enabled = ((IconSettings) this.launcherSettings).isReshapeNonAdaptiveEnabled();
         // getIcon combines the drawable with the custom entry (null when there is no custom id),
         // the current icon pack and the icon store. The encoded size of the resulting bitmap goes
         // to iconColor.
         Bitmap bitmap = ((IconRendererImpl) cache).getIcon(drawable, entity, iconInfo, iconPack, store, enabled);
         IconBytes iconBytes = new IconBytes(bitmap);
         entity.icon = (byte[]) iconBytes.bytes;
         entity.iconColor = iconBytes.getSize();
         return;
      }

      entity.icon = null;
      entity.iconColor = 0;
   }

   /**
    * Rebuilds both icons of a type 1 to 4 record from its stored fields; type 0 throws, and any
    * other type throws SwitchCaseException. Each case only chooses a drawable, and applyIcon
    * renders it, replacing null with the link glyph.
    */
   public final void loadIcon(ShortcutRecord entity) {
      int itemType = entity.type;
      if (itemType == 0) {
         throw new IllegalArgumentException("Failed requirement.".toString());
      }

      if (itemType == 0) {
         throw new IllegalArgumentException("This method cannot be used to get an up-to-date nougat shortcut");
      }

      Drawable drawable = null;
      String packageName = entity.packageName;
      String iconSource = entity.iconRes;
      switch (itemType) {
         case 1: {
            Drawable resourceIcon;
            // Type 1 first reloads the named icon resource from the record's package, then falls
            // back to decoding originalIcon. If both fail, the drawable stays null and the link
            // glyph is used.
            if (iconSource != null) {
               Intent.ShortcutIconResource iconResource = new Intent.ShortcutIconResource();
               iconResource.packageName = packageName;
               iconResource.resourceName = iconSource;
               resourceIcon = ((IconRendererImpl) this.getIconCache()).loadShortcutIcon(iconResource);
            } else {
               resourceIcon = null;
            }

            if (resourceIcon == null) {
               byte[] legacyIconBlob = entity.originalIcon;
               if (legacyIconBlob != null) {
                  Bitmap bitmap = null;
                  try {
                     bitmap = BitmapFactory.decodeByteArray(legacyIconBlob, 0, legacyIconBlob.length, null);
                  } catch (IllegalArgumentException e) {
                     // undecodable blob, treated as no icon
                  }

                  if (bitmap != null) {
                     drawable = new BitmapHolderDrawable(bitmap);
                  }
               }
            } else {
               drawable = resourceIcon;
            }
            break;
         }
         case 2: {
            // Bit 256, set by buildAppShortcut for search-like types, selects the search glyph.
            boolean isSearch = (entity.flags & 256) == 256;
            IconResolver iconResolver = this.iconResolver;
            if (isSearch) {
               Object transparent = ColorResolver.transparent;
               drawable = iconResolver.decorate(DrawableLoader.loadDrawable(this.context, R.drawable.ic_search_24dp), packageName);
            } else {
               String shortcutType = entity.shortcutId;
               // A non-empty type other than open picks an action icon. An empty type or open
               // falls back to the icon URI and the record's appId, so a bridge shortcut of type
               // open with an icon URI shows that URI's icon.
               if (shortcutType.length() > 0 && !CoroutineUtils.areEqual(shortcutType, "open")) {
                  drawable = iconResolver.resolveActionIcon(shortcutType, packageName);
               } else {
                  drawable = iconResolver.resolveUriIcon(iconSource != null ? Uri.parse(iconSource) : null, entity.appId, packageName);
               }
            }
            break;
         }
         case 3: {
            // For folders, originalIconColor holds the folder colour, which is applied to the glyph.
            int tint = entity.originalIconColor;
            int white = ColorResolver.getColor(this.context, R.color.white);
            Drawable folderIcon = DrawableLoader.loadDrawable(this.context, R.drawable.ic_folder_filled_with_padding_36dp);
            folderIcon.setTint(tint);
            // The tinted folder glyph gets a light shadow and is placed on a white background at
            // scale 1.0.
            ShadowDrawable shadow = new ShadowDrawable(folderIcon, 8, 3, 3, ColorResolver.getColor(this.context, R.color.shadow_light), 1.0F, false);
            drawable = new BackgroundIconDrawable(shadow, new IconBackground(0, white), 1.0F);
            break;
         }
         case 4: {
            // Type 4 uses the installed app's icon when the package is non-empty and installed.
            // The early return keeps that icon from being replaced by the globe fallback below.
            if (packageName.length() > 0) {
               PackageManager packageManager = this.context.getPackageManager();
               PackageInfo info = PackageManagerUtils.getPackageInfoOrNull(packageManager, packageName);
               if (info != null) {
                  PackageItemInfo applicationInfo = info.applicationInfo;
                  if (applicationInfo != null) {
                     drawable = applicationInfo.loadIcon(packageManager);
                  }
               }

               if (drawable != null) {
                  this.applyIcon(entity, drawable);
                  return;
               }
            }

            // Fallback: globe on a coloured background
            IconBackground background = new IconBackground(ColorResolver.getColor(this.context, R.color.niagara_river_variant), ColorResolver.getColor(this.context, R.color.white));
            Drawable globeIcon = DrawableLoader.loadDrawable(this.context, R.drawable.ic_globe);
            drawable = new BackgroundIconDrawable(globeIcon, background, 0.7222222F);
            break;
         }
         default:
            throw new SwitchCaseException(itemType);
      }

      this.applyIcon(entity, drawable);
   }

   /**
    * Finds an app row id in three steps: the exact component of ref under ref's own user, then
    * packageName with className under userSerial, then the first id for packageName under
    * userSerial. Returns 0 when nothing matches, or when packageName is null and ref found
    * nothing.
    */
   public final int lookupShortcutId(ComponentKey ref, String packageName, String className, long userSerial) {
      AppDao appDao = this.database.appDao();
      if (ref != null) {
         String pkg = ref.getPackageName();
         String cls = ref.getClassName();
         // ref's user is mapped to its own serial, and userSerial is ignored here. A result of -1
         // throws instead of falling through to the package lookup.
         long serial = ((ItemHolderImpl) this.settings).getSerialNumber(ref.user);
         if (serial == -1L) {
            throw new EntityException("serial number invalid");
         }

         Number id = appDao.findAppId(pkg, cls, serial);
         if (id != null) {
            return id.intValue();
         }
      }

      if (packageName == null) {
         return 0;
      }

      if (className != null) {
         Number id = appDao.findAppId(packageName, className, userSerial);
         if (id != null) {
            return id.intValue();
         }
      }

      // Several rows can share a package; only the first in the order that findIdsByPackage
      // returns is used.
      int[] ids = appDao.findIdsByPackage(packageName, userSerial);
      Integer result;
      if (ids.length == 0) {
         result = null;
      } else {
         result = ids[0];
      }

      return result != null ? result.intValue() : 0;
   }

   /**
    * Fetched from the host on each call rather than kept in a field, so every method uses whatever
    * the host currently returns.
    */
   public final IconRendererImpl getIconCache() {
      return ((HostImpl) this.shortcutSaver).getOrCreateSpec();
   }

   /**
    * Pins the request's shortcut: stores it as a pinned type 0 row and adds its item to the launcher
    * model, which it returns. A refused request is a UserCanceledShortcutCreationException.
    */
   @Override
   public final PackageInfoBase handlePinItemRequest(LauncherApps.PinItemRequest request) {
      // The record is built before accept(), so a shortcut whose user serial is -1 fails before
      // the request is accepted.
      ShortcutInfo info = request.getShortcutInfo();
      long serial = ((ItemHolderImpl) this.settings).getSerialNumber(info.getUserHandle());
      ShortcutInfoWrapper shortcut = new ShortcutInfoWrapper(info, this.context.getSystemService(LauncherApps.class), serial);
      ShortcutRecord record = buildFromAppInfo(this, shortcut, 12);
      if (!request.accept()) {
         throw new UserCanceledShortcutCreationException();
      }

      // The request's info predates the pin, so it does not report the shortcut pinned yet; bit 2: the start's snapshot loads the row.
      record.flags |= 6;
      // With bit 2 set, the icon is drawn again so that the row keeps its bitmap (storeIconBitmap).
      loadAppShortcutIcon(record, shortcut);
      // The database id is narrowed to int and stored before the item is created, so the item
      // carries the stored row's id.
      record.id = (int) this.database.shortcutDao().shortcutDao.insertAndReturnId(record);
      WidgetStateStore store = RebindWidgetTask.widgetStore();
      // The new item takes the store's current span size.
      DialogHandle item = new DialogHandle(record, store.sizeSpec.spanX, store.sizeSpec.spanY);
      store.updateShortcut(item);
      // The store's sorted cache is invalidated after the update, so it does not hold a view
      // without the new item.
      store.invalidateSortedCache();
      return item;
   }

   /** Gives a row rebuilt from the system's info the stored row's identity (its id and kept fields), so it replaces it. */
   public static void copyIdentity(ShortcutRecord stored, ShortcutRecord rebuilt) {
      // The id is written before copyFields runs, so if a type mismatch makes copyFields throw,
      // rebuilt still has stored's id.
      rebuilt.id = stored.id;
      copyFields(stored, rebuilt);
   }

   /**
    * Removes a stored shortcut item (RecentItemsPruner's unused items): its row is deleted in an item store transaction, as
    * removeWidgetTask does a widget's; suspends until the store has reloaded.
    */
   public final Object deleteShortcut(DialogHandle handle, kotlin.coroutines.Continuation continuation) {
      // The item store is looked up in the root dependency scope on each call, rather than taken
      // from RebindWidgetTask as in handlePinItemRequest.
      launcher.WidgetStateStore store = (launcher.WidgetStateStore) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(launcher.WidgetStateStore.class), null);
      // The editor lambda only deletes the handle and returns Unit. The returned object is
      // loadItemsForPageAsync's result, which under the continuation convention may be the
      // suspension marker instead of a value.
      return store.loadItemsForPageAsync(19, editor -> {
         editor.delete(handle);
         return kotlin.Unit.INSTANCE;
      }, continuation);
   }

   /**
    * Runs a shortcut task on the caller's thread (NougatShortcutManager's task runner). A RetryTask of kind 2 carries a
    * config activity's result intent: the pin request in it is accepted and its shortcut stored (handlePinItemRequest);
    * an intent without one is a ShortcutCreationException naming the task's id.
    */
   public final PackageInfoBase runTask(int taskId, RetryTask task) {
      // Only kind 2 tasks are accepted; any other kind throws IllegalArgumentException naming that
      // kind.
      if (task.kind != 2) {
         throw new IllegalArgumentException("Not a shortcut task: kind " + task.kind);
      }
      // A null intent yields a null request, so it takes the same error path as an intent that
      // carries no pin request.
      LauncherApps.PinItemRequest request = task.intent == null ? null : PinRequestUtils.fromIntent(task.intent);
      // A pin request for something other than a shortcut, such as an app widget, is rejected as
      // well. The message prints the intent, or null when there is none.
      if (request == null || request.getRequestType() != LauncherApps.PinItemRequest.REQUEST_TYPE_SHORTCUT) {
         throw new dralalio.launcher.shortcut.ShortcutCreationException(0, "Task " + taskId + ": no shortcut pin request in " + task.intent, null);
      }
      // Accepting the request, inserting the row and updating the store all happen inside
      // handlePinItemRequest, so its exceptions reach the caller unchanged.
      return handlePinItemRequest(request);
   }
}
