/*
 * Plain holder that keeps nine collaborators as final fields, assigned once in the constructor, so
 * they can be passed around as a single object.
 */
package app.launcher;

public final class LauncherComponents {
   public final AppResources appResources;
   public final StorageContext iconLoaders;
   public final IconProviderRef iconProvider;
   public final IconTypeHolder iconTypes;
   public final Tagged userManager;
   public final PathContentFactory iconCache;
   public final DialogHost onChecked;
   public final LauncherAppsRef launcherApps;
   public final WallpaperPalette2 bitmapFactory;

   /**
    * Parameters arrive in a different order from the field declarations. Each one is stored as
    * given, with no null checks.
    */
   public LauncherComponents(AppResources appResources, Tagged userManager, LauncherAppsRef launcherApps, PathContentFactory iconCache, IconProviderRef iconProvider, WallpaperPalette2 bitmapFactory, DialogHost onChecked, IconTypeHolder iconTypes, StorageContext iconLoaders) {
      this.appResources = appResources;
      this.userManager = userManager;
      this.launcherApps = launcherApps;
      this.iconCache = iconCache;
      this.iconProvider = iconProvider;
      this.bitmapFactory = bitmapFactory;
      this.onChecked = onChecked;
      this.iconTypes = iconTypes;
      this.iconLoaders = iconLoaders;
   }
}
