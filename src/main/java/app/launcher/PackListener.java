/*
 * Holds, in one immutable object, the settings, stores, database and preferences used when an icon
 * pack is applied. The constructor keeps each of its ten arguments in a final field. The getters
 * return those fields under names that differ from the field names, so the getter a caller uses
 * does not tell which field it reads.
 */
package app.launcher;

import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;

public final class PackListener {
   public final SharedPreferences prefs;
   public final Fetcher settings;
   public final Database database;
   public final SortKey themeOptions;
   public final Analytics themeStore;
   public final AppMapHolder colorStore;
   public final IconStore iconStore;
   public final ThemeSettings2 themeSettings;
   public final ChangeListener wallpaperSettings;
   public final AssistantIconSync styleDefaults;

   /**
    * Preferences come last in the parameter list. Each field is set once here and never
    * reassigned.
    */
   public PackListener(Fetcher settings, Database database, SortKey themeOptions, Analytics themeStore, AppMapHolder colorStore, IconStore iconStore, ThemeSettings2 themeSettings, ChangeListener wallpaperSettings, AssistantIconSync styleDefaults, SharedPreferences prefs) {
      this.settings = settings;
      this.database = database;
      this.themeOptions = themeOptions;
      this.themeStore = themeStore;
      this.colorStore = colorStore;
      this.iconStore = iconStore;
      this.themeSettings = themeSettings;
      this.wallpaperSettings = wallpaperSettings;
      this.styleDefaults = styleDefaults;
      this.prefs = prefs;
   }

   // IconLoader.applyIconPack's names for the same dependencies, in constructor order.
   public final Fetcher getFetcher() {
      return settings;
   }

   /**
    * Returns the themeOptions field.
    */
   public final SortKey getItemStore() {
      return themeOptions;
   }

   public final Analytics getLoadCallbacks() {
      return themeStore;
   }

   /**
    * Returns the colorStore field; getDrawerModel below returns iconStore.
    */
   public final AppMapHolder getHomeScreenModel() {
      return colorStore;
   }

   public final IconStore getDrawerModel() {
      return iconStore;
   }

   public final ThemeSettings2 getIconResolver() {
      return themeSettings;
   }

   public final AssistantIconSync getAssistantIconSync() {
      return styleDefaults;
   }

   public final SharedPreferences getPreferences() {
      return prefs;
   }
}
