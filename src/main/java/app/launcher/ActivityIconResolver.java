/*
 * Resolves launcher icons for an icon pack from a map of component-name strings to drawable names
 * in the pack's resources, with a shared cache for everything else. Folder shortcuts use the entry
 * under the ":FOLDER" key, and other items use the entry under their component's string form. When
 * a mapped drawable is found it is returned directly. Otherwise the request goes to a
 * DrawableCache that is created lazily on first use and then shared by both icon methods.
 */
package app.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import java.util.Map;

import kotlin.jvm.functions.Function0;

import launcher.PackageInfoBase;

public final class ActivityIconResolver implements IconPack {
   /**
    * Created under the instance lock by the first getIcon or getShortcutIcon call that needs it,
    * using that call's iconDpi; later calls reuse it whatever dpi they pass.
    */
   public DrawableCache drawableCache;
   public static final Companion Companion = new Companion();
   public final String packageName;
   public final IconPackResources appInfo;
   /**
    * Keys are ComponentName.toString() values or the special ":FOLDER" key; values are drawable
    * resource names in the pack's package.
    */
   public final Map<String, String> folderNames;

   public final String getFolderName(ComponentName cn) {
      return this.getFolderNameForKey(cn.toString());
   }

   public final String getFolderNameForKey(String key) {
      return (String)this.folderNames.get(key);
   }

   public ActivityIconResolver(ArrayMap folderNames, IconPackResources appInfo) {
      this.folderNames = folderNames;
      this.appInfo = appInfo;
      this.packageName = this.appInfo.packageName;
   }

   // parses the "ComponentInfo{package/class}" form of a component name
   public static ComponentName parseComponentName(String s) {
      // Example: "ComponentInfo{com.a/com.a.Main}" yields package "com.a" and class "com.a.Main";
      // a string without the prefix, the closing brace or a slash after the prefix gives null.
      if (!StringUtils.startsWith(s, "ComponentInfo{", false)) {
         return null;
      }
      if (!StringUtils.endsWith(s, "}", false)) {
         return null;
      }
      // 14 is the length of "ComponentInfo{"
      int slash = StringUtils.indexOf(s, '/', 14, false, 4);
      if (slash < 0) {
         return null;
      }
      String pkg = s.substring(14, slash);
      String cls = s.substring(slash + 1, s.length() - 1);
      return new ComponentName(pkg, cls);
   }

   @Override
   public Drawable getFallbackIcon(Function0 source) {
      // The pack supplies no fallback icon, and the source is never invoked.
      return null;
   }

   @Override
   public Drawable getIcon(Context context, ShortcutRecord si, Drawable fallbackIcon, int iconDpi) {
      // For folder shortcuts with a ":FOLDER" mapping, the result comes only from the pack's
      // resources and may be null; the cache is not consulted.
      if (ViewUtils.isFolderShortcut(si)) {
         String folderName = this.getFolderNameForKey(":FOLDER");
         if (folderName != null) {
            int drawableResId = 0;
            // Empty names and names starting with a digit are skipped, which leaves the id at 0 so
            // nothing is loaded; lookup failures are swallowed the same way.
            if (folderName.length() != 0 && !Character.isDigit(LetterSource.firstChar(folderName))) {
               try {
                  drawableResId = this.appInfo.resources.getIdentifier(folderName, "drawable", this.appInfo.packageName);
               } catch (Exception e) {
               }
            }

            Drawable drawable = null;
            if (drawableResId != 0) {
               Resources res = this.appInfo.resources;
               // A missing resource yields null without logging; any other loading failure is
               // logged and also yields null.
               try {
                  ThreadLocal typedValueHolder = ThreadLocals.sharedLocal;
                  drawable = ResourceLoader.getDrawable(res, drawableResId, null);
               } catch (Resources.NotFoundException e) {
               } catch (Exception e) {
                  ErrorLogger.log(e);
               }
            }

            return drawable;
         }
      }

      ComponentName componentName = new ComponentName(si.packageName, si.className);
      // Cache entries are keyed per component and per user, so the same activity under different
      // profiles is cached separately.
      UserComponentKey key = new UserComponentKey(componentName, si.user);
      DrawableCache drawableCache;
      // The lock ensures only one cache is created when icons are requested from several threads
      // at once.
      synchronized (this) {
            drawableCache = this.drawableCache;
            if (drawableCache == null) {
               drawableCache = new DrawableCache((IconCache) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(IconCache.class), null), iconDpi);
               this.drawableCache = drawableCache;
            }
         }

      return drawableCache.load(context, fallbackIcon, key);
   }

   @Override
   public Drawable getShortcutIcon(Context context, ComponentKey cn, LauncherQueryTask icon, int iconDpi) {
      Drawable fallback = null;
      // A mapped drawable for this component takes priority and is returned without touching the
      // cache.
      String folderName = this.getFolderName(cn.componentName);
      if (folderName != null) {
         int drawableResId = 0;
         if (folderName.length() != 0 && !Character.isDigit(LetterSource.firstChar(folderName))) {
            try {
               drawableResId = this.appInfo.resources.getIdentifier(folderName, "drawable", this.appInfo.packageName);
            } catch (Exception e) {
            }
         }

         if (drawableResId != 0) {
            Resources res = this.appInfo.resources;
            try {
               ThreadLocal typedValueHolder = ThreadLocals.sharedLocal;
               fallback = ResourceLoader.getDrawable(res, drawableResId, null);
            } catch (Resources.NotFoundException e) {
            } catch (Exception e) {
               ErrorLogger.log(e);
            }
         }
      }

      if (fallback != null) {
         return fallback;
      } else {
         DrawableCache drawableCache;
         synchronized (this) {
               drawableCache = this.drawableCache;
               if (drawableCache == null) {
                  drawableCache = new DrawableCache((IconCache) ServiceLocator.koin().scopeRegistry.rootScope.get(null, ClassKey.of(IconCache.class), null), iconDpi);
                  this.drawableCache = drawableCache;
               }
            }

         // A disabled cache yields null without invoking the icon supplier; otherwise the
         // supplier's icon goes through the cache, and a null from the supplier gives null.
         if (drawableCache.disabled) {
            return null;
         } else {
            Drawable result = (Drawable)icon.invoke();
            if (result == null) {
               return null;
            } else {
               return drawableCache.load(context, result, cn);
            }
         }
      }
   }

   @Override
   public boolean isFolderItem(PackageInfoBase pUser) {
      boolean result;
      // Only two kinds of item can be folder items: icon-pack entries whose component has a
      // mapping, and folder-shortcut dialogs when a ":FOLDER" mapping exists; anything else is
      // false.
      if (pUser instanceof IconPackInfo) {
         String folderName = this.getFolderName(((IconPackInfo)pUser).itemSource.componentName);
         result = folderName != null;
      } else {
         if (!(pUser instanceof DialogHandle)) {
            return false;
         }

         result = ViewUtils.isFolderShortcut((DialogHandle)pUser) && this.getFolderNameForKey(":FOLDER") != null;
      }

      return result;
   }

   @Override
   public boolean hasFolderIcon() {
      String folderIconName = this.getFolderNameForKey(":FOLDER");
      return folderIconName != null;
   }

   @Override
   public boolean usesPackageIcons() {
      return true;
   }
}
