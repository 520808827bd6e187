/*
 * Routes preference switches and clicks from a LookScreen to one of several actions, fixed by the
 * kind given to the constructor, so one class serves many preferences. A change with kind 0 sets
 * tintBackground on the look config's edit. Any other kind sets enabled on the screen's LookState
 * and commits it. Clicks launch coroutines, open the wallpaper picker or a web link, or show
 * sheets.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.dialog.DialogManagerImpl;
import dralalio.launcher.util.exception.ActivityLaunchFailedException;
import launcher.LookState;

/**
 * Handles preference changes and clicks on the look settings screen; {@code kind} selects the action.
 */
public final class PreferenceActionHandler implements PreferenceChangeListener, ClickListener {
   public final int kind;
   public final LookScreen settings;

   @Override
   public boolean onPreferenceChange(boolean newValue) {
      int kind = this.kind;
      LookScreen screen = this.settings;
      // Never reassigned, so every change is reported as handled.
      boolean handled = true;
      switch(kind) {
         case 0:
            screen.lookConfig.edit().tintBackground = newValue;
            break;
         default:
            LookState viewModel = screen.actionHandler;
            viewModel.enabled = newValue;
            viewModel.commit();
      }

      return handled;
   }

   @Override
   public void onClick(ClickEvent event) {
      int kind = this.kind;
      LookScreen screen = this.settings;
      switch(kind) {
         case 0:
            StringUtils.launch(screen.scope, null, new ClickSuspendLambda(screen, null), 3);
            break;
         case 1: {
            View view = event.view;
            // The event is logged before the wallpaper check, so it is counted even when setting a
            // wallpaper is not allowed.
            CursorUtil.logEvent(screen.analytics, "menu_open_wallpaper");
            LookState manager = screen.lookPresenter.settings;
            manager.getClass();
            boolean allowed = true;
            // The WallpaperManager is asked only when SUPPORTS_SET_WALLPAPER holds; otherwise
            // setting a wallpaper is assumed allowed.
            if(VersionChecks.SUPPORTS_SET_WALLPAPER) {
               allowed = manager.getWallpaperManager().isSetWallpaperAllowed();
            }

            Context context = manager.getContext();
            if (!allowed) {
               MathUtils.showToast(context, R.string.error_unknown, context, Toast.LENGTH_SHORT);
            } else {
               // The offset extra is 1 when LayoutConfig.useWallpaperOffset is true and 0
               // otherwise.
               Intent intent = new Intent("android.intent.action.SET_WALLPAPER").putExtra("com.android.launcher3.WALLPAPER_OFFSET", LayoutConfig.useWallpaperOffset ? 1 : 0).putExtra("com.android.launcher3.WALLPAPER_FLAVOR", "focus_wallpaper");

               // Prefer the Google wallpaper picker when it is installed and enabled, else show a chooser.
               PackageManager packageManager = context.getPackageManager();
               boolean exists;
               try {
                  // A missing package throws NameNotFoundException, which counts the same as a
                  // disabled one.
                  exists = PackageUtils.getApplicationInfo(packageManager, "com.google.android.apps.wallpaper", false).enabled;
               } catch (PackageManager.NameNotFoundException ignored) {
                  exists = false;
               }

               if (exists) {
                  intent.setPackage("com.google.android.apps.wallpaper");
                  try {
                     // If the launch succeeds, the method returns. If it fails, the package is
                     // cleared so the chooser below is not bound to that package.
                     LabelUtils.startActivityOrThrow(context, intent, view);
                     return;
                  } catch (ActivityLaunchFailedException ignored) {
                     intent.setPackage(null);
                  }
               }

               // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an
               // activity. No view is passed here.
               LabelUtils.startActivity(context, Intent.createChooser(intent, context.getString(R.string.pref_wallpapers)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK), null);
            }
            break;
         }
        
         case 2: {
            View view = event.view;
            Context context = screen.context;
            // The link comes from string resources and opens through an ACTION_VIEW intent; the
            // event is logged after the launch.
            String link = context.getString(R.string.wallpaper_collection_link);
            LabelUtils.startActivity(context, new Intent("android.intent.action.VIEW", Uri.parse(link)), view);
            CursorUtil.logEvent(screen.analytics, "pref_wp_folder");
            break;
         }
        
         case 3:
            screen.lookConfig.editBackground().loadHideLabels(true);
            break;
         
         case 4: {
            DarkModePreference preview = screen.lookPresenter;
            LookState settings = preview.settings;
            // The stored dark text mode, which is 0 when unset, seeds the color mode sheet.
            int darkTextMode = settings.getPrefs().getInt("dralalio.launcher.key.DARK_TEXT_MODE", 0);
            BackgroundColorModeScreen colorModeScreen = new BackgroundColorModeScreen(darkTextMode, preview, settings);
            ((DialogManagerImpl)preview.host).showSheet(colorModeScreen);
            break;
         }
         
         case 5: {
            ShapeFormatter shapeFormatter = screen.settingsSource;
            FontFormatter fontFormatter = new FontFormatter(shapeFormatter, 4, screen.primary);
            ((DialogManagerImpl)screen.dialogManager).showSheet(fontFormatter);
            break;
         }
         
         default: {
            // Any kind outside 0 to 5 lands here: fonts load in a coroutine started on the font
            // holder's owner.
            FontManager fontHolder = (FontManager)screen.fontHolder;
            fontHolder.getClass();
            FontSettingsController controller = new FontSettingsController(fontHolder, screen.resourceLoader);
            ListLoadCoroutine loadCoroutine = new ListLoadCoroutine(fontHolder, controller, null);
            StringUtils.launch(fontHolder.owner, null, loadCoroutine, 3);
         }
      }
   }

   public PreferenceActionHandler(LookScreen settings, int kind) {
      this.kind = kind;
      this.settings = settings;
   }
}
