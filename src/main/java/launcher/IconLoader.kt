/*
 * Runs the launcher's icon-pack flows: it lists installed packs in sheets, previews and confirms a
 * pack, decides what happens to icons the user customized, and applies the chosen pack to launcher
 * items. Each flow loads its data off the main thread with withContext, then shows its dialogs or
 * sheets through the DialogManager. applyCustomIcon picks an IconPackMode from the icon
 * assistant's state and the user's answer, stores the pack, and hands off to applyIconPack.
 * applyIconPack runs IconPackApplier under a progress dialog and may then show more prompts. Icon
 * bitmaps come from the spec of the HostImpl behind ioDispatcher, drawn for the user held by
 * loadCallbacks.
 */
package launcher

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.dialog.DialogManagerImpl
import dralalio.launcher.icon.icon_pack.ApplyIconPackActivity
import dralalio.launcher.util.exception.ServerConnectionException
import app.launcher.BitmapHolderDrawable
import app.launcher.FgBgColors
import app.launcher.HostImpl
import app.launcher.IconLoader2
import app.launcher.ItemHolderImpl
import app.launcher.LoadCallbacks
import app.launcher.TintedDrawable2
import app.launcher.AssistantIconSync
import app.launcher.ChangeListener
import app.launcher.DialogButton
import app.launcher.DialogHandle
import app.launcher.DialogController
import app.launcher.ErrorHandler
import app.launcher.SettingsDispatcher
import app.launcher.SettingsActionHandler
import core.ErrorDialogTask
import app.launcher.PrivacyDialogLambda
import app.launcher.DialogContinuation
import app.launcher.ResetIconsChoice
import app.launcher.Fetcher
import app.launcher.PreviewFeature
import app.launcher.DialogManager
import app.launcher.IconPackInfo
import app.launcher.IconPackSettings
import app.launcher.IconAssistantSettingsLambda
import app.launcher.PromptAction
import app.launcher.IconPackMode
import app.launcher.IconPackResources
import app.launcher.ScreenHost
import app.launcher.IconPackManager
import app.launcher.IconPackSource
import app.launcher.IconSetupMode
import app.launcher.IconsOverviewPage
import app.launcher.PackageLabelLoader
import app.launcher.ProBadgeTracker
import app.launcher.ColorResolver
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Several parameters are cast to concrete types where they are used: ioDispatcher to HostImpl,
 * loadCallbacks to ItemHolderImpl, getContext to IconPackManager and dialogManager to
 * DialogManagerImpl. Passing any other implementation makes those calls throw ClassCastException,
 * and for ioDispatcher that already happens during construction.
 */
class IconLoader(
    val getContext: IconPackSource,
    val ioDispatcher: IconLoader2,
    val packageLabelLoader: PackageLabelLoader,
    val changeListener: ChangeListener,
    val fetcher: Fetcher,
    val appContext: Context,
    @JvmField val dialogManager: DialogManager,
    val loadCallbacks: LoadCallbacks,
    val iconPackTracker: ProBadgeTracker,
    val previewFeature: PreviewFeature,
    val iconPackConfig: IconPackConfig,
    val scope: CoroutineScope,
    val assistantIconSync: AssistantIconSync,
    val sharedPreferences: SharedPreferences,
    val mainDispatcher: IconScreenDependencies,
    val loadIconWithPackCallback: IconPackHints,
    val applyIconPackProvider: ErrorHandler,
    val onIconPackChooseOption: IconPackEvents
) {
    /**
     * Read once at construction; getPackIcon uses it to load the app icon of an installed pack.
     */
    @JvmField val packageManager: PackageManager = appContext.packageManager
    /** The onboarding flags: turning the icon assistant on sets its onboarding bit (IconAssistantSettingsLambda). */
    @JvmField val delayer: app.launcher.OnboardingManager = app.launcher.ServiceLocator.koin().scopeRegistry.rootScope
        .get(null, app.launcher.ClassKey.of(app.launcher.OnboardingManager::class.java), null) as app.launcher.OnboardingManager
    /**
     * Created eagerly at construction and shared by loadPackDrawable, getPackIcon and
     * applyThemeTint, which all turn drawables into launcher bitmaps through createBitmapInfo.
     */
    val cache = (ioDispatcher as HostImpl).getOrCreateSpec()
    /** The icon preferences (the icon assistant's enable keys; IconAssistantSettingsLambda). */
    @JvmField val prefs: SharedPreferences = sharedPreferences
    /** The icon assistant's live enabled state (`enabled`), kept by AssistantIconSync. */
    @JvmField val mutex: AssistantIconSync = assistantIconSync
    /** Whether the user has Pro (`refreshExpiredItems()`): the assistant's toggles or its feature preview. */
    @JvmField val iconPackCache: ProBadgeTracker = iconPackTracker
    /** The Pro upsell shown instead of the assistant's toggles without Pro. */
    @JvmField val featurePreview: PreviewFeature = previewFeature
    /** The label loader PackageInfoLoader reads an icon pack's app info with. */
    @JvmField val iconPackRepository: PackageLabelLoader = packageLabelLoader
    /** The icon pack setting (an IconPackManager) the dialogs read the chosen pack from (PrivacyDialogLambda, ErrorDialogTask kind 2). */
    @JvmField val view: IconPackSource = getContext
    /** The loader's scope under the name SettingsDispatcher kind 7 launches in. */
    @JvmField val coroutineScope: CoroutineScope = scope

    /** "Edit icons individually": opens the per-app icon screen. */
    fun onLoadSuccess(customRes: ScreenHost) = observeIconPacks(customRes)

    /** Binds the icon-pack screen to [host] (LauncherQueryTask kind 3, the tile sheet): same as [onLoadSuccess]. */
    fun bind(host: ScreenHost) = observeIconPacks(host)

    companion object {
        @JvmStatic
        suspend fun loadIcon(
            factory: IconLoader,
            res: ScreenHost,
            launcherItem: PackageInfoBase,
            packName: String,
            cache: IconPackResources,
            scope: LoadingDialogHandle
        ) {
            // Nothing to resolve when the item already uses this icon pack
            val resolved = if (cache.packageName == packName) {
                // A null here skips resolving and takes the same path as a resolver that finds
                // nothing: startTransition with the current pack.
                null
            } else {
                withContext(Dispatchers.IO) {
                    // Resolving reads the pack's package data, so it runs on the IO dispatcher and
                    // never blocks the caller's thread.
                    factory.packageLabelLoader.resolveIconPack(launcherItem, cache)
                }
            }

            if (resolved == null) {
                // When there is nothing to apply, the host moves on with the unchanged pack and
                // item, and no dialog is shown.
                res.startTransition(cache, launcherItem)
                return
            }

            // The resolved icon is loaded on IO, using the icon pack setting and the icon host.
            val draw = withContext(Dispatchers.IO) {
                resolved.loadDrawable(factory.getContext, factory.ioDispatcher)
            }

            // The dialog action receives everything needed to apply the resolved icon later: the
            // loading-dialog handle, the pack, the item, the loaded drawable and the host screen.
            DialogController.showDialog(
                factory.dialogManager,
                IconPackAppliedAction(scope, factory, cache, launcherItem, draw, resolved, res)
            )
        }

        @JvmStatic
        suspend fun loadIconAsync(factory: IconLoader, context: Context, packPkg: String): BitmapHolderDrawable? =
            withContext(Dispatchers.Default) {
                // getPackIcon touches PackageManager and renders a bitmap, so it runs on the
                // Default dispatcher.
                factory.getPackIcon(context, packPkg)
            }
    }

    suspend fun selectSingleOption(options: Collection<*>): IconSetupMode? {
        // An empty collection throws IllegalArgumentException before any dialog is shown. The same
        // exception follows if the dialog returns more than one selection.
        require(!options.isEmpty())
        val chosen = (dialogManager as DialogManagerImpl).showMultiChoice(PrivacyDialogLambda(options.size, 1, this))
        require(chosen.size <= 1)
        // No selection, for example a dismissed dialog, gives null, and the caller then does
        // nothing.
        return if (chosen.size == 1) chosen.first() as IconSetupMode else null
    }

    /**
     * Loads the installed packs on the Default dispatcher, then shows the per-item pack picker
     * with the currently stored pack marked.
     */
    suspend fun showIconList(launcherItem: PackageInfoBase, customRes: ScreenHost) {
        val packages = withContext(Dispatchers.Default) {
            packageLabelLoader.loadPacks()
        }
        val options = ArrayList(packages)
        val currentPack = (getContext as IconPackManager).getIconPackPackage()
        (dialogManager as DialogManagerImpl).showSheet(
            SettingsActionHandler(launcherItem, currentPack, options, this, customRes, 0)
        )
    }

    /**
     * Builds the icon-pack settings sheet: the installed packs, the number of custom icons, and
     * the stored pack after any stale entry has been cleared.
     */
    suspend fun refreshIconPacks(customRes: ScreenHost) {
        val packs = withContext(Dispatchers.Default) {
            packageLabelLoader.loadPacks()
        }
        val lOptions = ArrayList(packs)
        val customIconCount = assistantIconSync.loadCustomIcons(true).size

        // Held in a Ref so IconPackSettings shares the same holder and sees the value after it is
        // cleared below.
        val selectedPack = Ref.ObjectRef<String?>()
        selectedPack.element = (getContext as IconPackManager).getIconPackPackage()

        // The stored icon pack is no longer installed: forget it
        val selectedItem = lOptions.firstOrNull { pack -> pack.packageName == selectedPack.element }
        // Example: the stored pack is a package that is no longer in the loaded list, so
        // selectedItem is null while the stored value is not, and the setting is cleared. When
        // nothing is stored, this branch is skipped.
        if (selectedItem == null && selectedPack.element != null) {
            (getContext as IconPackManager).setIconPack(null)
            changeListener.reset()
            selectedPack.element = null
        }

        (dialogManager as DialogManagerImpl).showSheet(
            IconPackSettings(this, selectedItem, customIconCount, selectedPack, lOptions, customRes)
        )
    }

    /**
     * Builds a bitmap from a drawable resource, tinted with the theme's
     * primaryColorThinAgainstWhite attribute and the white color resource. The resource is loaded
     * through appContext, while the colors come from the given context.
     */
    suspend fun loadPackDrawable(iconRes: Int, context: Context): BitmapHolderDrawable? {
        val array = context.obtainStyledAttributes(intArrayOf(R.attr.primaryColorThinAgainstWhite))
        val drawable: TintedDrawable2
        try {
            // getColor falls back to 0 when the theme does not define the attribute.
            val colors = FgBgColors(array.getColor(0, 0), ColorResolver.getColor(context, R.color.white))
            drawable = TintedDrawable2(ContextCompat.getDrawable(appContext, iconRes), colors)
        } finally {
            // Recycling in finally releases the TypedArray even when loading the drawable throws.
            array.recycle()
        }
        // Only the bitmap creation moves to the Default dispatcher; the attribute and drawable
        // lookups above run on the caller's thread.
        return withContext(Dispatchers.Default) {
            cache.createBitmapInfo(drawable, (loadCallbacks as ItemHolderImpl).user, false)
        }
    }

    /**
     * Opens the icon assistant settings sheet. applyIconPack and applyCustomIcon also route here
     * when the user chooses the assistant.
     */
    fun showDialog(customRes: ScreenHost) {
        val dialog = IconAssistantSettingsLambda(2, this, customRes)
        (dialogManager as DialogManagerImpl).showSheet(dialog)
    }

    /**
     * Replaces the host's screen with the icons overview page, built from the screen dependencies.
     * onLoadSuccess, bind, and applyIconPack's manual-replace choice all arrive here.
     */
    fun observeIconPacks(customRes: ScreenHost) {
        val deps = mainDispatcher
        customRes.applyScreen(
            IconsOverviewPage(this, deps.appList, deps.iconStore, deps.themeSettings, deps.previewRenderer)
        )
    }

    /**
     * Returns true when the pack was applied and kept. It returns false after a
     * ServerConnectionException, or when the user answers NEGATIVE to the prompt that lists the
     * changed icons.
     */
    suspend fun applyIconPack(customRes: ScreenHost, draw: IconPackMode): Boolean {
        val progress = Ref.ObjectRef<Any?>()
        // progress is shared with the progress dialog so that dismissal below can tell whether
        // that dialog has started.
        val progressDialog = DialogController.showDialog(dialogManager, ErrorDialogTask(draw, this, progress, 2))

        val applied = try {
            val deps = changeListener.applyDependencies
            // A new applier is built from the change listener's current dependencies on every
            // call; applyIcons returns the number of items whose icon changed.
            val changedCount = IconPackApplier(
                draw,
                deps.fetcher,
                deps.database,
                deps.itemStore,
                deps.loadCallbacks,
                deps.homeScreenModel,
                deps.drawerModel,
                deps.iconResolver,
                deps.settings,
                deps.assistantIconSync,
                deps.preferences
            ).applyIcons()
            // Example: in IA_AUTO_REPLACE_AND_RESTORE mode with 3 changed icons, the prompt is
            // shown, and a NEGATIVE answer makes applied false. With 0 changed icons, or in any
            // other mode, applied is simply true.
            if (draw == IconPackMode.IA_AUTO_REPLACE_AND_RESTORE && changedCount != 0) {
                DialogHelper.showAndAwait(
                    dialogManager,
                    PromptAction(changedCount, this, customRes)
                ) != DialogButton.NEGATIVE
            } else {
                true
            }
        } catch (e: ServerConnectionException) {
            // The error handler reports the failure, and false skips the follow-up custom-icon
            // prompt below.
            applyIconPackProvider.handleError(e, null)
            false
        }

        // The progress handle is filled in by the progress dialog (ErrorDialogTask kind 2) once it is shown; if that has
        // not happened yet the element is null and nothing is dismissed. The progress dialog goes, even when a dialog shown
        // over it (the result's) was closed first.
        progress.element?.let { DialogController.dismissDialog(dialogManager, progressDialog, false, null, 4) }

        // The custom-icon follow-up is offered only after a successful apply in a mode other than
        // IA_AUTO_REPLACE_AND_RESTORE.
        if (!applied || draw == IconPackMode.IA_AUTO_REPLACE_AND_RESTORE) return applied

        val customIcons = assistantIconSync.loadCustomIcons(false)
        // With no custom icons there is nothing to ask, so the pack counts as applied without any
        // prompt.
        if (customIcons.isEmpty()) return applied

        // A null result or any other choice leaves the screen as it is; the return value stays
        // true either way.
        when (selectSingleOption(customIcons)) {
            IconSetupMode.REPLACE_MANUALLY -> observeIconPacks(customRes)
            IconSetupMode.ENABLE_ICON_ASSISTANT -> showDialog(customRes)
            else -> {}
        }
        return applied
    }

    /**
     * Applies a pack reached through the ApplyIconPackActivity's uri. It returns false when the
     * preview cannot be loaded or the user does not confirm.
     */
    suspend fun confirmIconPackApply(
        customRes: ScreenHost,
        uri: String,
        dialogContext: ApplyIconPackActivity
    ): Boolean {
        val packInfo = withContext(Dispatchers.Default) {
            // The preview (pack info plus a drawable) is read on the Default dispatcher; null
            // means it could not be loaded.
            packageLabelLoader.loadPreview(dialogContext, uri)
        }

        if (packInfo == null) {
            Toast.makeText(dialogContext, dialogContext.getString(R.string.error_unknown), Toast.LENGTH_SHORT).show()
            return false
        }

        val min2 = packInfo.minimalInfo
        val drawable = packInfo.drawable

        // Only a POSITIVE answer continues; any other button or result stops here, and the stored
        // pack is left unchanged.
        if ((dialogManager as DialogManagerImpl).showForResult(
                dialogContext.dialogOwner(),
                SettingsDispatcher(min2, 6, drawable)
            ) != DialogButton.POSITIVE
        ) {
            return false
        }
        return applyCustomIcon(customRes, min2)
    }

    /**
     * Asks what to do with existing custom icons. It follows the same rules as selectSingleOption:
     * an empty collection or more than one selection throws, and no selection gives null.
     */
    suspend fun chooseIconPack(options: Collection<*>): CustomIconsChoice? {
        require(!options.isEmpty())
        val chosen = (dialogManager as DialogManagerImpl).showMultiChoice(DialogContinuation(6, options))
        require(chosen.size <= 1)
        return if (chosen.size == 1) CustomIconsChoice.of(chosen.first() as ResetIconsChoice) else null
    }

    /**
     * Chooses the apply mode. Example: with the assistant on, a pack that supports auto apply and
     * the auto-apply preference true, the mode is IA_AUTO_REPLACE_AND_RESTORE. If either of the
     * last two is missing, it is IA_AUTO_RESTORE. With the assistant off and no custom icons, it
     * stays RESET_ALL_CUSTOM_ICONS.
     */
    suspend fun applyCustomIcon(customRes: ScreenHost, min2: IconPackInfo?): Boolean {
        var iconPackMode = IconPackMode.RESET_ALL_CUSTOM_ICONS
        val assistantEnabled = assistantIconSync.isAssistantEnabled()
        val customIcons = withContext(Dispatchers.Default) {
            assistantIconSync.queryCustomIcons()
        }

        if (assistantEnabled) {
            // A null pack counts as not supporting auto apply.
            val autoApplySupported = min2 != null && min2.supportsAutoApply
            iconPackMode = IconPackMode.IA_AUTO_RESTORE
            if (autoApplySupported &&
                assistantIconSync.preferences.getBoolean("dralalio.launcher.key.ICON_ASSISTANT_AUTO_APPLY_ENABLED", false)
            ) {
                iconPackMode = IconPackMode.IA_AUTO_REPLACE_AND_RESTORE
            }
        } else if (!customIcons.isEmpty()) {
            // Ask what to do with the icons the user customized before
            iconPackMode = when (chooseIconPack(customIcons)) {
                // Cancelling the choice returns before the pack is stored, so nothing changes.
                null -> return false
                CustomIconsChoice.RESET_ALL -> iconPackMode
                CustomIconsChoice.KEEP_CUSTOM -> IconPackMode.ONLY_REFRESH
                CustomIconsChoice.OPEN_ASSISTANT -> {
                    // Choosing the assistant opens its settings instead of applying, and the pack
                    // is not stored.
                    showDialog(customRes)
                    return false
                }
            }
        }

        (getContext as IconPackManager).setIconPack(min2)
        // By this point the pack is already stored, and it stays stored even if applyIconPack
        // returns false.
        return applyIconPack(customRes, iconPackMode)
    }

    /**
     * Returns a launcher bitmap of a pack's icon, or null when the package is not installed or has
     * no drawable.
     */
    fun getPackIcon(context: Context, iconPackingPkg: String): BitmapHolderDrawable? {
        // "~dots~" is the built-in icon pack, everything else is an installed package
        val drawable: Drawable? = if (iconPackingPkg == "~dots~") {
            // The built-in pack's drawable is tinted with fixed colors and scaled by a fixed
            // factor instead of being read from PackageManager.
            TintedDrawable2(
                ContextCompat.getDrawable(context, R.drawable.ic_dots_icon_pack),
                FgBgColors(0, -1),
                0.7222222f
            )
        } else {
            try {
                packageManager.getApplicationIcon(iconPackingPkg)
            } catch (e: PackageManager.NameNotFoundException) {
                // A package that is not installed gives null instead of an exception.
                null
            }
        }
        if (drawable == null) return null
        // The bitmap is created for the user held by the ItemHolderImpl behind loadCallbacks.
        val user = (loadCallbacks as ItemHolderImpl).user
        return cache.createBitmapInfo(drawable, user, false)
    }

    /**
     * Fetches a pack offer on IO. If the result is an IconPackOffer, the offer dialog is shown and
     * the method returns; any other result, null included, falls through to the plain pack list.
     */
    suspend fun handleIconPackResult(launcherItem: PackageInfoBase, customRes: ScreenHost) {
        val result = withContext(Dispatchers.IO) {
            fetcher.fetchIconPackOffer()
        }

        if (result is IconPackOffer) {
            val config = iconPackConfig
            DialogController.presentDialog(
                dialogManager,
                ShowIconPackDialogCallback(
                    launcherItem,
                    result,
                    this,
                    customRes,
                    config.offerRepository,
                    config.purchaseFlow,
                    config.productCatalog,
                    config.licenseState,
                    config.offerTracker,
                    config.offerPreferences
                )
            )
            return
        }

        // Without an offer, the per-item pack picker is shown.
        showIconList(launcherItem, customRes)
    }

    /**
     * ConfirmAction case 1 (the confirmed icon choice for a widget entry): [widget] shows [item]'s icon from now on; with
     * [notify] a toast says so. False when the item has no icon.
     */
    suspend fun applyIconPack(widget: app.launcher.ResizableWidgetItem, item: PackageInfoBase, notify: Boolean): Boolean {
        // The icon is created on IO; a null icon returns false and leaves the widget untouched.
        val icon = withContext(Dispatchers.IO) { item.createIcon(appContext) } ?: return false
        widget.cachedIcon = icon
        // The toast text is the item's label.
        if (notify) Toast.makeText(appContext, item.label, Toast.LENGTH_SHORT).show()
        return true
    }

    /** The icon loader behind this one (the registry's HostImpl), which fetches an item's icon (DataLoadCoroutine). */
    val iconLoader: HostImpl
        get() = ioDispatcher as HostImpl

    /** A tinted drawable drawn by the icon renderer as an icon of the launcher's user (ThemedIconCreator, on the main thread). */
    fun applyThemeTint(drawable: Drawable): Drawable =
        cache.createBitmapInfo(drawable, (loadCallbacks as ItemHolderImpl).user, false)

    /** The built-in packs' style settings and custom-background prompt (IconPackExportJob), from the registry. */
    val onResult: app.launcher.IconPackSettings2
        get() = app.launcher.ServiceLocator.koin().scopeRegistry.rootScope
            .get(null, app.launcher.ClassKey.of(app.launcher.IconPackSettings2::class.java), null) as app.launcher.IconPackSettings2
}
