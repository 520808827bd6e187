/*
 * Keeps the launcher's floating action button image in step with preferences, the subscription
 * state and the first item assigned to the button. The constructor stores its collaborators and
 * draws the icon at once through refreshIcon. It then launches a coroutine in the parent scope and
 * registers the binder with the icon registry's memory manager. Each refreshIcon call sets the FAB
 * drawable, recomputes iconMuted and then asks the parent binder to refresh for the host.
 * onChanged detaches the held subscription handle and releases it.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;
import kotlinx.coroutines.CoroutineScope;
import launcher.PackageInfoBase;

public final class FabIconBinder implements IconPackChangeListener {
  public static final FabCompanion Companion = new FabCompanion();
  public final ScopeProvider scope;
  public final FabHost host;
  public final KeyHandler launcherState;
  public final Navigator appRepository;
  public final HomeScreenViewModel parentBinder;
  public final IconModel itemHolder;
  public final SharedPreferences prefs;
  public final FeatureFlags resources;
  public final ProBadgeTracker proBadgeTracker;
  public final ActionConstants searchAvailability;
  public final AppRepository iconLoader;
  public final FolderSource iconCache;
  public final PreferenceStore labelProvider;
  public final IconPackInit settingsRepo;
  public final FloatingActionButton fab;
  public final DialogManager labelFormatter;
  public final ProStore targetItem;
  public final Context appContext;
  public final ValueProvider iconDensity;
  /**
   * Holds at most one handle at a time; onChanged clears this field and releases the handle's
   * resource.
   */
  public SubscriptionHandle activeSubscription;
  
  /**
   * Recomputed at the end of every refreshIcon. It is false only when the first current item is a
   * DialogHandle and there is no subscription.
   */
  public boolean iconMuted;
  public StateJob fabState;
  
  public FabIconBinder(FabHost host, FloatingActionButton fab, CoroutineScope parentScope, ScopeProvider scope, IconPackInit settingsRepo, FeatureFlags resources, ActionConstants searchAvailability, Navigator appRepository, Context appContext, SharedPreferences prefs, HomeScreenViewModel parentBinder, IconModel itemHolder, ProBadgeTracker proBadgeTracker, KeyHandler launcherState, FolderSource iconCache, DialogManager labelFormatter, AppRepository iconLoader, ProStore targetItem, PreferenceStore labelProvider, MemoryManagerInitializer iconRegistry) {
    this.host = host;
    this.fab = fab;
    this.scope = scope;
    this.settingsRepo = settingsRepo;
    this.resources = resources;
    this.searchAvailability = searchAvailability;
    this.appRepository = appRepository;
    this.appContext = appContext;
    this.prefs = prefs;
    this.parentBinder = parentBinder;
    this.itemHolder = itemHolder;
    this.proBadgeTracker = proBadgeTracker;
    this.launcherState = launcherState;
    this.iconCache = iconCache;
    this.labelFormatter = labelFormatter;
    this.iconLoader = iconLoader;
    this.targetItem = targetItem;
    this.labelProvider = labelProvider;
    this.iconDensity = ValueProviders.create(3, Density.DEFAULT);
    // Runs before the coroutine launch and listener registration, so the FAB already has its image
    // (or none) when the constructor returns.
    this.refreshIcon();
    CoroutineUtils.launch(parentScope, null, new NavigateCoroutine(this, null), 3);
    iconRegistry.memoryManager.addListener(this);
  }
  
  // Picks the FAB icon from the chosen icon type or from the item assigned to the button.
  public final void refreshIcon() {
    // When this preference is false, the whole selection is skipped and the FAB image is cleared
    // with null.
    boolean flag = this.prefs.getBoolean("dralalio.launcher.key.GOOGLE_BUTTON", false);
    Drawable drawable;
    if (flag) {
      // Only the first current item counts. An empty list yields null, which selects the add icon
      // unless a paid icon type applies.
      PackageInfoBase itemHolder1 = (PackageInfoBase) CollectionUtils.firstOrNull(((FeedStore) this.itemHolder).unreadCounter.getCurrentItems());
      int fabIconType = this.prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1);
      int drawableResId;
      boolean shortcutAppEnabled = ((ShortcutOptions) this.searchAvailability).isEnabled();
      // Icon types other than 1 are honoured only with a subscription. For example, type 2 without
      // a subscription falls through to the item-based choice below.
      if (fabIconType != 1 && this.proBadgeTracker.hasSubscription()) {
        if (fabIconType == 2) {
          drawableResId = R.drawable.ic_outline_niagara_no_padding;
        } else if (fabIconType == 3) {
          // Type 3 draws a letter badge from the stored characters and uses an empty string when
          // none are stored. It repeats the shared tail steps itself because it returns early.
          String storedCharacters = this.prefs.getString("dralalio.launcher.key.FAB_CUSTOM_CHARACTERS", (String) null);
          String characters;
          if (storedCharacters != null) {
            characters = storedCharacters;
          } else {
            characters = "";
          }
          FgBgColors anchor = new FgBgColors(-1, 0);
          drawable = LetterBadgeFactory.create(LetterBadge.Companion, characters, anchor, 1.0F, false, this.resources, 20);
          this.fab.setImageDrawable(drawable);
          this.iconMuted = !(((PackageInfoBase)CollectionUtils.firstOrNull(((FeedStore) this.itemHolder).unreadCounter.getCurrentItems())) instanceof DialogHandle) || this.proBadgeTracker.hasSubscription();
          this.parentBinder.refreshIcon(this.host);
          return;
        } else {
          // With a subscription, any type outside 1 to 3 ends here and throws SwitchCaseException.
          Integer boxedType = fabIconType;
          throw new SwitchCaseException(boxedType);
        }
      } else if (itemHolder1 == null) {
        drawableResId = R.drawable.ic_add_24dp;
      } else if (itemHolder1 instanceof QuickAction) {
        // Action 1 depends on whether the shortcut option is enabled, and 4 and 6 share one icon.
        // Any id not listed, such as 5, throws SwitchCaseException.
        int action = ((QuickAction)itemHolder1).actionId;
        if (action == 1) {
          drawableResId = shortcutAppEnabled ? R.drawable.ic_sesame_24dp : R.drawable.ic_search_24dp;
        } else if (action == 2) {
          drawableResId = R.drawable.ic_calendar_24dp;
        } else if (action == 3) {
          drawableResId = R.drawable.ic_microphone;
        } else if (action == 4 || action == 6) {
          drawableResId = R.drawable.ic_google;
        } else if (action == 7) {
          drawableResId = R.drawable.ic_power_settings_24dp;
        } else {
          if (action != 18) {
            Integer boxedAction = action;
            throw new SwitchCaseException(boxedAction);
          }

          drawableResId = R.drawable.ic_sun_24dp;
        }
      } else {
        // Matching is done on the item user's package name, partly by exact comparison and partly
        // by prefix. The first rule that matches decides the icon.
        String packageName = itemHolder1.getUser().packageName;
        if (CoroutineUtils.areEqual(packageName, "com.google.android.googlequicksearchbox") || CoroutineUtils.areEqual(packageName, "com.google.android.apps.searchlite")) {
          drawableResId = R.drawable.ic_google;
        } else if (!CoroutineUtils.areEqual(packageName, "com.android.chrome") && !CoroutineUtils.areEqual(packageName, "org.bromite.bromite") && !StringUtils.startsWith(packageName, "com.chrome.", false)) {
          if (!StringUtils.startsWith(packageName, "org.mozilla.", false) && !StringUtils.startsWith(packageName, "io.github.forkmaintainers.iceraven", false)) {
            if (CoroutineUtils.areEqual(packageName, "com.duckduckgo.mobile.android")) {
              drawableResId = R.drawable.ic_duck_duck_go;
            } else if (CoroutineUtils.areEqual(packageName, "com.microsoft.emmx")) {
              drawableResId = R.drawable.ic_microsoft_edge;
            } else if (StringUtils.startsWith(packageName, "com.opera.", false)) {
              drawableResId = R.drawable.ic_opera;
            } else if (StringUtils.startsWith(packageName, "com.vivaldi.browser", false)) {
              drawableResId = R.drawable.ic_vivaldi;
            } else if (StringUtils.startsWith(packageName, "com.brave.browser", false)) {
              drawableResId = R.drawable.ic_brave;
            } else if (CoroutineUtils.areEqual(packageName, "ninja.sesame.app.edge")) {
              drawableResId = R.drawable.ic_sesame_24dp;
            } else if (!CoroutineUtils.areEqual(packageName, "com.google.android.apps.googleassistant") && !CoroutineUtils.areEqual(packageName, "com.google.android.apps.assistant") && !CoroutineUtils.areEqual(packageName, "com.amazon.dee.app")) {
              // Items whose package matched no rule fall back to their type: icon pack info by
              // flag bits, dialog handles by folder check and type, and anything else to the link
              // icon.
              if (itemHolder1 instanceof IconPackInfo) {
                // Bits are tested in a fixed order and the first set bit wins. For example, kind
                // 80 (64 + 16) gives the globe icon, 16 alone gives the music note, and no listed
                // bit gives the link icon.
                long kind = ((IconPackInfo)itemHolder1).sortKey;
                if ((kind & 64) == 64) {
                  drawableResId = R.drawable.ic_globe;
                } else if ((kind & 16) == 16) {
                  drawableResId = R.drawable.ic_music_note_24dp;
                } else if ((kind & 256) == 256) {
                  drawableResId = R.drawable.ic_camera_24dp;
                } else if ((kind & 1024) == 1024) {
                  drawableResId = R.drawable.ic_call_24dp;
                } else if ((kind & 8192) == 8192) {
                  drawableResId = R.drawable.ic_mail;
                } else if ((kind & 16384) == 16384) {
                  drawableResId = R.drawable.ic_calendar_24dp;
                } else if ((kind & 1048576) == 1048576 || (kind & 8) == 8 || (kind & 2) == 2) {
                  drawableResId = R.drawable.ic_book;
                } else if ((kind & 4) == 4) {
                  drawableResId = R.drawable.ic_message_circle;
                } else {
                  drawableResId = R.drawable.ic_link_diagonal;
                }
              } else if (itemHolder1 instanceof DialogHandle) {
                // The folder check comes first, so a folder is shown as a folder whatever its type
                // value.
                if (FolderUtils.isFolder((DialogHandle)itemHolder1)) {
                  drawableResId = R.drawable.ic_folder_24dp;
                } else if (((DialogHandle)itemHolder1).type == 2) {
                  drawableResId = R.drawable.ic_sesame_24dp;
                } else {
                  drawableResId = R.drawable.ic_link_diagonal;
                }
              } else {
                drawableResId = R.drawable.ic_link_diagonal;
              }
            } else {
              drawableResId = R.drawable.ic_microphone;
            }
          } else {
            drawableResId = R.drawable.ic_firefox;
          }
        } else {
          drawableResId = R.drawable.ic_chrome;
        }
      }

      Object colorHelper = ColorHelper.Companion;
      // Every resource-based branch ends here. The chosen resource is loaded from the app context
      // and wrapped in a TintedDrawable.
      Drawable iconDrawable = DrawableLoader.getDrawable(this.appContext, drawableResId);
      drawable = new TintedDrawable(iconDrawable);
    } else {
      drawable = null;
    }

    // This tail is shared by the resource path and the disabled path (null drawable). The parent
    // binder is told only after the FAB image and iconMuted are updated.
    this.fab.setImageDrawable(drawable);
    this.iconMuted = !(((PackageInfoBase)CollectionUtils.firstOrNull(((FeedStore) this.itemHolder).unreadCounter.getCurrentItems())) instanceof DialogHandle) || this.proBadgeTracker.hasSubscription();
    this.parentBinder.refreshIcon(this.host);
  }

  @Override
  public final void onChanged() {
    // The field is cleared before the release, so a repeated call finds null and releases nothing
    // a second time.
    SubscriptionHandle subscription = this.activeSubscription;
    this.activeSubscription = null;
    if (subscription != null) {
      subscription.resource.release();
    }

  }

}
