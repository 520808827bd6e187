/*
 * A single Function0 whose id picks one of many small deferred jobs, each run on the two untyped
 * objects captured in first and second. invoke switches on id and either does the work inline or
 * hands off to a helper, and each helper switches on the same id again. How first and second are
 * cast depends entirely on id, so a task built with an id and objects that do not match fails with
 * a ClassCastException when run. Side-effect jobs return Unit; the others return a map, view,
 * icon, color, descriptor, array or creation extras.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

/**
 * super(0) gives the Lambda base an arity of zero, matching Function0, whose invoke takes no
 * arguments.
 */
public final class LauncherQueryTask extends Lambda implements Function0 {
    /**
     * Selects the job; it is read by invoke and by each helper, and it never changes after
     * construction.
     */
    public final int id;
    /**
     * The main operand for the job; its type depends on id, and for ids 10 and 11 it may be null.
     */
    public final Object first;
    public final Object second;

    /**
     * The arguments come in the order first, id, second, not in field order.
     */
    public LauncherQueryTask(Object first, int id, Object second) {
        super(0);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Reached from invoke for id 1, and for id 16 through the default branch.
     */
    public final Map buildIntentFlagMap() {
        switch (id) {
            case 1:
                // LinkedHashMap iterates in insertion order, so any entries added below come back
                // in the order of the calls.
                LinkedHashMap intentFlagMap = new LinkedHashMap();
                Intent viewIntent = new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"));
                ContextWrapperService contextWrapperService = (ContextWrapperService) first;
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 64L, contextWrapperService.queryActivities(viewIntent));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 512L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_GALLERY")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 256L, contextWrapperService.queryActivities(new Intent("android.media.action.IMAGE_CAPTURE")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 4096L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_MESSAGING")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 32768L, contextWrapperService.queryActivities(new Intent("android.intent.action.SHOW_ALARMS")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 8192L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_EMAIL")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 1024L, contextWrapperService.queryActivities(new Intent("android.intent.action.DIAL")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 16384L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_CALENDAR")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 16L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_MUSIC")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 524288L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_MAPS")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 2097152L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_MARKET")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 2048L, contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.APP_CONTACTS")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 1048576L, contextWrapperService.queryActivities(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 262144L, contextWrapperService.queryActivities(new Intent("android.intent.action.SET_WALLPAPER")));
                // Reads a string-array resource of intent actions; every activity matching any of
                // these actions is gathered under a single key.
                Iterable<String> iconPackActions = Arrays.asList(((Context) second).getResources().getStringArray(R.array.icon_pack_launchers));
                // Because Arrays.asList returns a Collection, the initial capacity is its size
                // (three actions give capacity 3); the 10 is used only for a plain Iterable.
                ArrayList<Intent> iconPackIntents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iconPackActions, 10));
                for (String action : iconPackActions) {
                    iconPackIntents.add(new Intent(action));
                }
                ArrayList iconPackActivities = new ArrayList();
                for (Intent iconPackIntent : iconPackIntents) {
                    // Matches are appended without removing duplicates, so an activity that
                    // answers two listed actions appears twice.
                    CollectionsKt.addAll(iconPackActivities, contextWrapperService.queryActivities(iconPackIntent));
                }
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 131072L, iconPackActivities);
                // Copy-constructs from a fresh intent, so the result carries only the action.
                Intent inputMethodIntent = new Intent(new Intent("android.view.InputMethod"));
                Iterable<ResolveInfo> inputMethods;
                // When the build flag is set, the service query passes the flags from
                // PackageFlags; otherwise it passes 0.
                if (BuildFlags.SUPPORTS_FLAGS) {
                    inputMethods = contextWrapperService.packageManager.queryIntentServices(inputMethodIntent, PackageFlags.getFlags());
                } else {
                    inputMethods = contextWrapperService.packageManager.queryIntentServices(inputMethodIntent, 0);
                }
                // Unlike the other keys, this one holds package names rather than query results. A
                // resolve entry with no serviceInfo or no package name is skipped, and a package
                // with two input-method services is listed twice.
                ArrayList inputMethodPackages = new ArrayList();
                for (ResolveInfo resolveInfo : inputMethods) {
                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                    String packageName;
                    if (serviceInfo != null) {
                        packageName = serviceInfo.packageName;
                    } else {
                        packageName = null;
                    }
                    if (packageName != null) {
                        inputMethodPackages.add(packageName);
                    }
                }
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 8388608L, inputMethodPackages);
                // The settings query is kept in a local because it is used twice: alone under one
                // key, and again merged into the home set on the next call.
                ArrayList settingsActivities = contextWrapperService.queryActivities(new Intent("android.settings.SETTINGS"));
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 4194304L, settingsActivities);
                // union returns a set with the home matches first, followed by any settings
                // matches not already present by equals, so an activity matching both appears
                // once.
                ContextWrapperService.putFlag(contextWrapperService, intentFlagMap, 65536L, (Collection) CollectionsKt.union(contextWrapperService.queryActivities(ContextWrapperService.createCategoryIntent(contextWrapperService, "android.intent.category.HOME")), CollectionsKt.toSet(settingsActivities)));
                return intentFlagMap;
            default:
                // The alternative JSON names (each property's single JsonNames annotation) mapped to
                // their property's index; a name given to two properties throws.
                return JsonNamesMapKt.deserializationNamesMap((Json) second, (SerialDescriptor) first);
        }
    }

    /**
     * Called for ids 14 and 15. Note the asymmetry: the enum serializer is read from first, but
     * the object serializer is read from second.
     */
    public final SerialDescriptor getDescriptor() {
        switch (id) {
            case 14:
                // The enum's descriptor: the one it was given, else one element per enum constant,
                // named after the constant and not optional, in declaration order.
                EnumSerializer enumHolder = (EnumSerializer) first;
                return enumHolder.getDescriptor();
            default:
                // For any id other than 14, the object's descriptor: its kind with no type
                // parameters, built from the name held in first.
                return ((ObjectSerializer) second).getDescriptor();
        }
    }

    /**
     * Called for ids 6 and 7.
     */
    public final View createView() {
        switch (id) {
            case 6:
                // A null attribute set builds the chip with default styling; only its typeface is
                // changed here.
                Chip rawChip = new Chip((Context) first, null);
                rawChip.setTypeface(((FontManager) second).getTypefaces().getTypeface(true, true).typeface);
                return rawChip;
            default:
                // The holder is stored in the view's tag so later code can get it back from the
                // view without searching it again.
                View view = LabelUtils.inflate((ViewGroup) first, R.layout.popup_tile_notification_conversation_item);
                view.setTag(new MessageViewHolder((IconLoader2) second, view));
                return view;
        }
    }

    /**
     * Called for ids 2, 9 and 13; 13 falls to the default widget-icon branch.
     */
    public final Drawable getIcon() {
        switch (id) {
            case 2:
                IconRendererImpl iconRendererImpl = (IconRendererImpl) first;
                LauncherActivityInfo launcherActivityInfo = (LauncherActivityInfo) second;
                // The icon is requested at the renderer's stored density rather than the device's
                // current one.
                int density = iconRendererImpl.density;
                try {
                    return launcherActivityInfo.getIcon(density);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                    return null;
                }
            case 9:
                // The loader's result is cast to Drawable, so a loader that returns some other
                // type throws here.
                return (Drawable) ((IconLoaderHolder) first).loader.load((Context) second);
            default:
                return ((ResizableWidgetItem) first).loadWidgetIcon((Context) second);
        }
    }

    /**
     * Called for ids 4 and 5; both branches fall back to the same grey color resource read through
     * the DotsSettings context.
     */
    public final Integer getColor() {
        switch (id) {
            case 4:
                // first is a producer called on each run, so the color follows whatever drawable
                // it returns at that moment.
                Drawable drawable = (Drawable) ((Function0) first).invoke();
                return drawable != null
                        ? ColorValues.toColor(DrawableColors.of(drawable))
                        : ContextCompat.getColor(((DotsSettings) second).context, R.color.grey_600);
            default:
                Integer color = ((ShortcutRecord) first).iconColor;
                // A stored color of 0 means none was set
                if (color.intValue() == 0) {
                    color = null;
                }
                return color != null
                        ? color.intValue()
                        : ContextCompat.getColor(((DotsSettings) second).context, R.color.grey_600);
        }
    }

    /**
     * Runs the side-effect jobs for ids 0, 3, 8, 11, 12 and 18, plus any id that invoke does not
     * list.
     */
    public final void apply() {
        switch (id) {
            case 0:
                ServiceContainer serviceContainer = (ServiceContainer) first;
                serviceContainer.registry.register((ServiceRegistry) second);
                return;
            case 3:
                ((TileSheetPresenter) first).tileData.bind((ScreenHost) second);
                return;
            case 8:
                // Joins the payload with single spaces. For example, the items cat and food give
                // "cat food"; if queryText was "cat", it becomes previousQuery, pendingReload is
                // set, and the listener is notified once.
                String query = JoinUtils.concatStrings(((IconLoaderHolder) first).payload, " ");
                SearchCriteria searchCriteria = (SearchCriteria) second;
                // areEqual is null-safe. Because of this check, an unchanged query neither
                // overwrites previousQuery nor notifies again.
                if (!Intrinsics.areEqual(searchCriteria.queryText, query)) {
                    searchCriteria.previousQuery = searchCriteria.queryText;
                    searchCriteria.queryText = query;
                    searchCriteria.pendingReload = true;
                    searchCriteria.notifyListener();
                }
                return;
            case 11:
                PairCallback callback = (PairCallback) first;
                // A null callback makes this job a no-op. Otherwise the callback receives second
                // together with a null second argument.
                if (callback != null) {
                    callback.invoke((CallbackSource) second, null);
                }
                return;
            case 12:
                ((FontConsumer) first).invoke((FontSpec) second);
                return;
            case 18:
                SingleInstanceProvider provider = (SingleInstanceProvider) first;
                // The instance is created once, on first use, and reused after that.
                if (provider.instance == null) {
                    provider.instance = provider.peekInstance((Registry) second);
                }
                return;
            default:
                ((Scope2) first).registry.launch((LaunchParams) second);
                return;
        }
    }

    @Override
    public Object invoke() {
        // Side-effect jobs return Unit.INSTANCE, the Kotlin equivalent of a void result.
        Unit unitResult = Unit.INSTANCE;
        switch (id) {
            case 0:
                apply();
                return unitResult;
            case 1:
                return buildIntentFlagMap();
            case 2:
                return getIcon();
            case 3:
                apply();
                return unitResult;
            case 4:
                return getColor();
            case 5:
                return getColor();
            case 6:
                return createView();
            case 7:
                return createView();
            case 8:
                apply();
                return unitResult;
            case 9:
                return getIcon();
            case 10:
                // The producer may be null. Its extras are used only when it exists and returns
                // non-null; in every other case the activity's default creation extras are
                // returned.
                Function0 producer = (Function0) first;
                CreationExtras value;
                if (producer != null) {
                    value = (CreationExtras) producer.invoke();
                    if (value != null) {
                        return value;
                    }
                }
                value = ((ComponentActivity) second).getDefaultViewModelCreationExtras();
                return value;
            case 11:
                apply();
                return unitResult;
            case 12:
                apply();
                return unitResult;
            case 13:
                return getIcon();
            case 14:
                return getDescriptor();
            case 15:
                return getDescriptor();
            case 16:
                return buildIntentFlagMap();
            case 17:
                // Copies the element names in index order, so entry i names element i; a
                // descriptor with no elements yields an empty array.
                SerialDescriptor serialDescriptor = (SerialDescriptor) first;
                int elementsCount = serialDescriptor.getElementsCount();
                String[] elementNames = new String[elementsCount];
                for (int i = 0; i < elementsCount; i++) {
                    elementNames[i] = serialDescriptor.getElementName(i);
                }
                return elementNames;
            case 18:
                apply();
                return unitResult;
            // Any id not listed above, including negative ones, runs apply's default, which casts
            // first to Scope2.
            default:
                apply();
                return unitResult;
        }
    }

    /** Runs the task (invoke) and returns its result. */
    public final Object getResult() {
        // Gives the same result as invoke, but with a final, non-override entry point.
        return invoke();
    }
}
