/*
 * Gathers static helpers for styled link text, Custom Tabs launching, purchase summaries,
 * coroutine launching and zigzag decoding, alongside an abstract base for subclasses. The static
 * methods share no state and need no call order. Abstract members must be implemented by
 * subclasses, while the concrete instance methods throw AbstractMethodError naming the runtime
 * class unless overridden.
 */
package app.launcher;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.app.BundleCompat;
import androidx.core.content.ContextCompat;

import dralalio.launcher.R;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class BrowserHelper {

    public static final Object coroutineSuspended;

    static {
        coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    public BrowserHelper() {
    }

    public BrowserHelper(final int i) {
    }

    /**
     * The link covers the appended space plus the label, and the icon covers only that space, e.g.
     * a builder of length 3 and a 10-character label give a link over 3..14 and the icon over
     * 3..4.
     */
    public static void appendLearnMoreLink(final Context context, final SpannableStringBuilder sb, final String s) {
        final Object defaultColor = ColorResolver.defaultColor;
        final DrawableSpan span = new DrawableSpan(DrawableLoader.getDrawable(context, R.drawable.ic_launch_24px), 1.2f, true);
        final int length = sb.length();
        final CharSequence text = context.getText(R.string.button_learn_more);
        final int contentEnd = length + 1;
        final int contentEnd2 = text.length() + contentEnd;
        sb.append(" ").append(text);
        // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at a span's start joins it
        // while text at its end does not.
        sb.setSpan(new LinkSpan(new LinkClickAction(context, 3, s)), length, contentEnd2, 17);
        sb.setSpan(span, length, contentEnd, 17);
    }

    // dispatchEvent, isReady, isActive, transformPoint, findViewAt belong to the other roles merged here
    // (ActivityHostDelegate); the atomic helpers (QueueUpdaters, NodeFieldUpdater) have none, as in the JVM.
    public void dispatchEvent(final FlowSource p0) {
        throw new AbstractMethodError(getClass().getName() + ".dispatchEvent");
    }

    /**
     * These four and setWorkerThread are the abstract methods a concrete subclass must implement.
     */
    public abstract void moveItem(final ThreadOwner p0, final ThreadOwner p1);

    public abstract boolean canMoveItem(final QueueHolder p0, final ThreadOwner p1, final ThreadOwner p2);

    public abstract boolean canDropBetween(final QueueHolder p0, final Link p1, final Link p2);

    public abstract boolean matchesKey(final QueueHolder p0, final Object p1, final Object p2);

    public boolean isReady() {
        throw new AbstractMethodError(getClass().getName() + ".isReady");
    }

    public boolean isActive() {
        throw new AbstractMethodError(getClass().getName() + ".isActive");
    }

    public abstract void setWorkerThread(final ThreadOwner p0, final Thread thread);

    public void transformPoint(final float p0, final float p1, final PointHolder p2) {
        throw new AbstractMethodError(getClass().getName() + ".transformPoint");
    }

    public View findViewAt(final int p0) {
        throw new AbstractMethodError(getClass().getName() + ".findViewAt");
    }

    /**
     * True for any method other than "GET" and "HEAD", e.g. "POST" gives true and "HEAD" false.
     */
    public static final boolean requiresBody(final String s) {
        return !CoroutineUtils.areEqual(s, "GET") && !CoroutineUtils.areEqual(s, "HEAD");
    }

    public static void addInterceptor(final ProBadgeTracker proBadgeTracker, final EntitlementListener entitlementListener) {
        proBadgeTracker.listeners.add(entitlementListener);
    }

    public static String buildOrderSummary(final RecordContract recordContract) {
        final String s = recordContract.getLabel();
        // An empty label is reported as "unknown"; otherwise the label is used as is.
        final String orderNumber = (s.length() == 0 ? 1 : 0) != 0 ? "unknown" : s;
        final long purchaseTime = recordContract.getTimestamp();
        // The timestamp is read as epoch milliseconds and shown in GMT with a literal Z, e.g. 0
        // gives 1970-01-01T00:00:00Z; Locale.US keeps the digits ASCII.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        final String format = simpleDateFormat.format(Long.valueOf(purchaseTime));
        final StringBuilder sb = new StringBuilder();
        sb.append("order number: ");
        sb.append(orderNumber);
        sb.append("\npurchase time: ");
        sb.append(format);
        sb.append("\nproduct id: ");
        sb.append(recordContract.getPath());
        return sb.toString();
    }

    public static void launchCoroutine(final KeyHandler keyHandler) {
        // The handler must be a ProPurchaseManager or the cast throws ClassCastException; the
        // coroutine runs in that manager's scope.
        final ProPurchaseManager manager = (ProPurchaseManager) keyHandler;
        CoroutineUtils.launch(manager.scope, null, new ManageSubscriptionContinuation(manager, null, null), 3);
    }

    public static void openCustomTab(final Context context, final String s) {
        final Intent intent = new Intent("android.intent.action.VIEW");
        final ColorSchemeBuilder colorSchemeBuilder = new ColorSchemeBuilder(1);
        // These enter animations go to startActivity below; the exit bundle set next uses the
        // reverse slides.
        final Bundle create = ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_bottom, R.anim.slide_out_top).toBundle();
        intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE",
                ActivityOptionsCompat.makeCustomAnimation(context, R.anim.slide_in_top, R.anim.slide_out_bottom).toBundle());
        final ColorSchemeBuilder colorSchemeBuilder2 = new ColorSchemeBuilder(1);
        // OR-ing with 0xFF000000 forces full alpha, e.g. a resolved 0x00336699 becomes 0xFF336699.
        final Integer toolbarColor = (Integer) (colorSchemeBuilder2.toolbarColor = ColorResolver.getColor(context, R.color.niagara_ocean) | 0xFF000000);
        final Bundle buildBundle = new ColorSchemeParams(toolbarColor, (Integer) colorSchemeBuilder2.secondaryToolbarColor, (Integer) colorSchemeBuilder2.navigationBarColor, (Integer) colorSchemeBuilder2.navigationBarDividerColor).buildBundle();
        intent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
        intent.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
        // A null binder still writes the session key, so the intent carries it even without a
        // session.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            final Bundle bundle = new Bundle();
            BundleCompat.putBinder(bundle, "android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The untouched builder's bundle goes in first and the toolbar-colour bundle after, so
        // where keys overlap the later call wins.
        intent.putExtras(new ColorSchemeParams((Integer) colorSchemeBuilder.toolbarColor, (Integer) colorSchemeBuilder.secondaryToolbarColor, (Integer) colorSchemeBuilder.navigationBarColor, (Integer) colorSchemeBuilder.navigationBarDividerColor).buildBundle());
        intent.putExtras(buildBundle);
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The header is added only from API 24, only for a non-empty tag, and never overrides an
        // Accept-Language already present; an existing headers bundle is reused.
        if (Build.VERSION.SDK_INT >= 24) {
            final String languageTag = LocaleProvider.getLanguageTag();
            if (!TextUtils.isEmpty(languageTag)) {
                Bundle bundleExtra;
                if (intent.hasExtra("com.android.browser.headers")) {
                    bundleExtra = intent.getBundleExtra("com.android.browser.headers");
                }
                else {
                    bundleExtra = new Bundle();
                }
                if (!bundleExtra.containsKey("Accept-Language")) {
                    bundleExtra.putString("Accept-Language", languageTag);
                    intent.putExtra("com.android.browser.headers", bundleExtra);
                }
            }
        }
        ViewUtils.configureIntent(intent, false);
        // The settings' rows hand the application's context, which starts a screen only in a task of its own.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Parsing sits inside the try, so its failures are reported like launch failures: a
        // missing handler shows the not-available toast, any other exception a short generic toast
        // and a log entry.
        try {
            intent.setData(Uri.parse(s));
            ContextCompat.startActivity(context, intent, create);
        }
        catch (ActivityNotFoundException ex) {
            AudioStreamMapper.showToast(context, R.string.error_app_not_available, context, 0);
        }
        catch (Exception ex2) {
            Toast.makeText(context, context.getString(R.string.error_something_went_wrong), 0).show();
            ErrorLogger.log(ex2);
        }
    }

    // zigzag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
    public static long decodeZigZag64(final long l) {
        // Example: 4 gives 2 ^ 0 = 2, and 5 gives 2 ^ -1 = -3.
        return l >>> 1 ^ -(1L & l);
    }

    // zigzag decoding: maps 0, 1, 2, 3, ... back to 0, -1, 1, -2, ...
    public static int decodeZigZag32(final int i) {
        // Example: 3 gives 1 ^ -1 = -2, and -1 gives 0x7FFFFFFF ^ -1 = Integer.MIN_VALUE.
        return i >>> 1 ^ -(i & 1);
    }
}
