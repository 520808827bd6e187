package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

/**
 * Static view and launch helpers that R8 merged into one class (beside ViewUtils, whose helpers these
 * spellings are). Not final: R8 also used the name as a base class.
 */
public class LabelUtils {

    /**
     * Starts an activity from a view, as ViewUtils.launchIntent; returns whether it was started.
     */
    public static boolean launchActivity(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean startActivity(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean startActivityFrom(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean launch(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean startIntent(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean launchIntent(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static boolean openLink(Context context, Intent intent, View view) {
        return ViewUtils.launchIntent(context, intent, view);
    }

    public static View inflate(ViewGroup parent, int layoutResId) {
        return ViewUtils.inflate(parent, layoutResId);
    }

    public static Rect getViewBounds(View view) {
        return ViewUtils.getScreenBounds(view);
    }

    /**
     * The checked-value shape R8 also merged in here (androidx.window's SpecificationComputer, with
     * IntentFilterDispatch as the passing value and FilteredDispatch as the failed one): the value
     * held. A plain LabelUtils holds none.
     */
    public Object getPayload() {
        return null;
    }

    /**
     * Checks the value held against check; message describes the failure. A plain LabelUtils holds
     * no value to fail, so it stays as it is.
     */
    public LabelUtils filter(String message, PayloadCheck check) {
        return this;
    }

    /** The product id (sku) of a purchase history record: its first product, or null when it has none. */
    public static String skuOf(PurchaseHistoryRecord record) {
        List<String> products = record.getProducts();
        return products.isEmpty() ? null : products.get(0);
    }

    /** The normalized form of an item label (ItemBuilder's normalizedLabel): the same rule as ViewUtils.normalizeLabel. */
    public static String formatLabel(IconPackLoader normalizer, String label) {
        return ViewUtils.normalizeLabel(normalizer, label);
    }

    /** A stored shortcut its app has disabled (DialogHandle flag 8): AppShortcutItem shows it disabled and never selectable. */
    public static boolean isSuppressed(DialogHandle handle) {
        return (handle.flags & 8) != 0;
    }

    /** Starts an activity from a view; a launch that fails throws ActivityLaunchFailedException for the caller's fallback. */
    public static void startActivityOrThrow(Context context, Intent intent, View view) {
        try {
            ViewUtils.start(context, intent, view);
        } catch (android.content.ActivityNotFoundException | SecurityException e) {
            throw new dralalio.launcher.util.exception.ActivityLaunchFailedException("Could not start " + intent, e);
        }
    }

    /** Whether an app item passes the launcher's app filter (PopupWidgetController's popup check): it is not hidden. */
    public static boolean filter(IconPackInfo item) {
        return !item.isHidden;
    }

    /** A stored shortcut its app hides (DialogHandle flag 16): a selection list puts it under other apps, not the main list. */
    public static boolean isHidden(DialogHandle handle) {
        return (handle.flags & 16) != 0;
    }
}
