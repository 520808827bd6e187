/*
 * Pairs an int kind with one Object value, and every method casts value to the type it needs
 * (SwipeDismissBehavior, Stage, ActionMenuView, CacheManager, ContentInfo, ClassLoader and
 * others), so a method only works on an instance built around a matching value. The behaviors
 * cover swipe-dismiss animation, menu callback forwarding, Lottie network cache files, cache
 * staleness checks, analytics listener registration, and reflective window layout listeners. Some
 * methods build on others: saveStream uses buildCacheFileName and getNetworkCacheDir, isStale uses
 * hasCachedEntry, and sendEvent writes the timestamp those two read.
 */
package app.launcher;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.airbnb.lottie.network.FileExtension;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class ValueHolder5 implements ContextSupplier2, MenuCallback, ContentInfoSource, Callback2, PipelineStage, ResultListener, Marker, ViewPredicate, FilterProvider, SizeProvider {
    /**
     * Set by each constructor; only toString reads it, to print kind 5 as ContentInfoCompat.
     */
    public final int kind;
    /**
     * The wrapped target; if its runtime type differs from what a called method casts it to, that
     * call fails with ClassCastException.
     */
    public final Object value;

    /**
     * Accepts any kind with any value; nothing checks that the two agree.
     */
    public ValueHolder5(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    public ValueHolder5(SchemaDatabase schemaDatabase) {
        this.kind = 4;
        this.value = schemaDatabase;
    }

    @Override
    public final boolean test(View view) {
        boolean canDismiss = ((SwipeDismissBehavior<?>) this.value).canSwipeDismissView(view);
        if (canDismiss) {
            WeakHashMap viewMap = ViewStateRegistry.viewMap;
            boolean z = false;
            // Layout direction 1 is right-to-left.
            boolean z2 = ViewCompat.getLayoutDirection(view) == 1;
            int i = ((SwipeDismissBehavior<?>) this.value).swipeDirection;
            // Direction 0 under RTL, or 1 under LTR, slides the view left: a width of 300 becomes
            // translation -300, while any other combination gives +300.
            if ((i == 0 && z2) || (i == 1 && !z2)) {
                z = true;
            }
            int width = view.getWidth();
            if (z) {
                width = -width;
            }
            ViewCompat.setTranslationX(view, width);
            view.setAlpha(0.0f);
            ((SwipeDismissBehavior<?>) this.value).getClass();
        }
        return canDismiss;
    }

    public static String buildCacheFileName(String str, FileExtension cacheKey, boolean z) {
        String replaceAll = str.replaceAll("\\W+", "");
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(replaceAll);
        if (z) {
            sb.append(".temp");
        }
        sb.append(cacheKey.extension);
        return sb.toString();
    }

    @Override
    public final Object get() {
        // Resolves the Context from the wrapped Stage and returns its package name, refusing null
        // with an exception.
        Context context = (Context) ((Stage) this.value).get();
        String packageName = context.getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public final void onMenuPrepared(ActionState actionState) {
        // Forwards to the menu view's own callback when one is set; otherwise the event is
        // dropped.
        MenuCallback menuCallback = ((ActionMenuView) this.value).mMenuBuilderCallback;
        if (menuCallback != null) {
            menuCallback.onMenuPrepared(actionState);
        }
    }

    @Override
    public final boolean onMenuItemSelected(ActionState actionState, MenuItem menuItem) {
        // Without a click listener the item counts as unhandled; otherwise the owning Toolbar
        // decides.
        MenuCallbackHolder menuCallbackHolder = ((ActionMenuView) this.value).mOnMenuItemClickListener;
        if (menuCallbackHolder == null) {
            return false;
        }
        Toolbar toolbar = (Toolbar) ((TouchHandler) menuCallbackHolder).owner;
        if (toolbar.AN8oQz4YwioKmhaPmil7wX7i.qL3lBsHj3kKcxzieDdZteX22()) {
            return true;
        }
        toolbar.getClass();
        return false;
    }

    /**
     * Casting to the inferred unchecked type lets any Throwable, checked ones included, leave
     * callers that declare none; it never returns, so callers write throw rethrow(...) to satisfy
     * the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public final boolean hasCachedEntry() {
        CacheEntry cacheEntry = ((CacheManager) this.value).entry;
        CacheManager.ensureLoaded(cacheEntry);
        // A stored timestamp of 0 or less counts as nothing cached.
        return cacheEntry.timestamp.millis() > 0;
    }

    public final boolean isStale() {
        // With nothing cached the result is never stale.
        if (!hasCachedEntry()) {
            return false;
        }
        ((CacheManager) this.value).timeProvider.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        CacheEntry cacheEntry = ((CacheManager) this.value).entry;
        CacheManager.ensureLoaded(cacheEntry);
        // Stale once the entry's age exceeds the configured limit: saved at 1000, now 5000 and a
        // limit of 3000 gives age 4000, so true.
        return currentTimeMillis - cacheEntry.timestamp.millis() > ((CacheManager) this.value).settings.getLong(null, FlagHolder.STALE_MILLIS);
    }

    /**
     * Bundles the payload and list into one PayloadTask and submits it to the wrapped Callback.
     */
    public final void enqueueList(ListPayload listPayload, ArrayList arrayList) {
        ((Callback) this.value).submit(new PayloadTask(listPayload, arrayList));
    }

    @Override
    public final void onReady() {
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.value).getFlags();
    }

    @Override
    public final Object applyFilter(ContentFilter contentFilter) {
        return null;
    }

    public final void addListener(MeasurementListener2 measurementListener) {
        AnalyticsCore analyticsCore = (AnalyticsCore) this.value;
        analyticsCore.getClass();
        MeasurementForwarder measurementForwarder;
        // Lookup and insert share the listeners lock, so concurrent calls cannot add the same
        // listener twice; a listener already present ends the call without contacting the remote.
        synchronized (analyticsCore.listeners) {
            for (int i = 0; i < analyticsCore.listeners.size(); i++) {
                if (measurementListener.equals(((Pair) analyticsCore.listeners.get(i)).first)) {
                    return;
                }
            }
            // Each listener gets its own forwarder, stored beside it as a Pair.
            measurementForwarder = new MeasurementForwarder(measurementListener);
            analyticsCore.listeners.add(new Pair(measurementListener, measurementForwarder));
        }
        if (analyticsCore.remote != null) {
            // A successful remote registration returns early; any listed exception falls through
            // to the local path below.
            try {
                analyticsCore.remote.registerOnMeasurementEventListener(measurementForwarder);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
            }
        }
        // Without a working remote service the registration is queued locally.
        analyticsCore.post(new SetConsentTask(analyticsCore, measurementForwarder, 2));
    }

    /**
     * Whatever the code, it becomes the ProfileInstallReceiver's result code.
     */
    @Override
    public final void handleMessage(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable th = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.value).setResultCode(i);
    }

    public final File saveStream(String str, InputStream inputStream, FileExtension cacheKey) throws IOException {
        // Writes under the .temp name, so a partly written file never carries the final cache
        // name; the caller receives that temp file.
        String fileName = buildCacheFileName(str, cacheKey, true);
        File file = new File(getNetworkCacheDir(), fileName);
        // The outer finally closes the input even when opening the output file throws; the inner
        // one closes the output.
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                // Copies in 1024-byte chunks until read returns -1; flush runs only when copying
                // finishes without error.
                byte[] byteArray = new byte[1024];
                while (true) {
                    int read = inputStream.read(byteArray);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(byteArray, 0, read);
                }
                fileOutputStream.flush();
                return file;
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }

    public final File getNetworkCacheDir() {
        ((NetworkCacheHolder) this.value).getClass();
        File file = new File(((NetworkCacheHolder) this.value).context.getCacheDir(), "lottie_network_cache");
        // A plain file holding the directory's name is removed first so mkdirs can create the
        // directory.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public final void onResult(AccountInfo2 accountInfo) {
        ((ContentDispatcher) this.value).dispatch(accountInfo);
    }

    public final ListenerRegistration addWindowLayoutListener(Object obj, LayoutCallback layoutCallback, Activity activity, WindowLayoutConsumer windowLayoutConsumer) {
        try {
            LayoutInvocationHandler layoutInvocationHandler = new LayoutInvocationHandler(layoutCallback, windowLayoutConsumer);
            ClassLoader classLoader = (ClassLoader) this.value;
            // Consumer is loaded through the wrapped class loader so the proxy implements the same
            // Consumer type the target's methods expect; each call on it goes to the handler.
            Object newProxyInstance = Proxy.newProxyInstance(classLoader, new Class[]{classLoader.loadClass("java.util.function.Consumer")}, layoutInvocationHandler);
            obj.getClass().getMethod("addWindowLayoutInfoListener", Activity.class, ((ClassLoader) this.value).loadClass("java.util.function.Consumer")).invoke(obj, activity, newProxyInstance);
            // The remove method, target and same proxy go into the registration so that exact
            // listener can later be removed.
            Method method = obj.getClass().getMethod("removeWindowLayoutInfoListener", ((ClassLoader) this.value).loadClass("java.util.function.Consumer"));
            return new ListenerRegistration(method, obj, newProxyInstance);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.value) + "}";
            default:
                return super.toString();
        }
    }

    public ValueHolder5(SideSheetBehavior sideSheetBehavior) {
        this.kind = 19;
        this.value = sideSheetBehavior;
    }

    public ValueHolder5(ModuleBinding moduleBinding) {
        this.kind = 10;
        this.value = moduleBinding;
    }

    /**
     * Kind 21 starts with an empty concurrent map of initial capacity 16.
     */
    public ValueHolder5() {
        this.kind = 21;
        this.value = new ConcurrentHashMap(16);
    }

    public ValueHolder5(ClassLoader classLoader) {
        this.kind = 9;
        this.value = classLoader;
    }

    public ValueHolder5(ContentInfo contentInfo) {
        this.kind = 5;
        // Calling getClass makes a null ContentInfo fail here with NullPointerException rather
        // than at a later use.
        contentInfo.getClass();
        this.value = contentInfo;
    }

    @Override
    public final ContentInfo toContentInfo() {
        return (ContentInfo) this.value;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.value).getSource();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.value).getClip();
    }

    public final int computeScrollRange() {
        return ((SideSheetBehavior) this.value).getExpandedOffset();
    }

    public final int getPeekHeight() {
        // Returns the sheet's parent width.
        return ((SideSheetBehavior) this.value).parentWidth;
    }

    @Override
    public final void onEvent(String str, Bundle bundle) {
        // Any non-empty name is rejected; only an unnamed event is logged, as "_err" under origin
        // "auto" at the current time.
        if (!TextUtils.isEmpty(str)) {
            ((ClientCallHandler) this.value).getClass();
            throw new IllegalStateException("Unexpected call on client side");
        }
        ClientCallHandler clientCallHandler = (ClientCallHandler) this.value;
        ((CacheManager) clientCallHandler.service).timeProvider.getClass();
        clientCallHandler.logEvent("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    public final void sendEvent(Bundle bundle, String str) {
        String str2;
        CacheManager cacheManager = (CacheManager) this.value;
        EventLogger eventLogger = cacheManager.logger;
        CacheManager.verify(eventLogger);
        eventLogger.start();
        // Nothing is recorded once the manager is closed.
        if (!cacheManager.isClosed()) {
            // An empty bundle yields no URL, so the cache entry stays untouched.
            if (bundle.isEmpty()) {
                str2 = null;
            } else {
                // An empty path falls back to "auto"; a bundle {a="1"} with path "" builds
                // "auto?a=1".
                if (true == str.isEmpty()) {
                    str = "auto";
                }
                Uri.Builder builder = new Uri.Builder();
                builder.path(str);
                for (String str3 : bundle.keySet()) {
                    builder.appendQueryParameter(str3, bundle.getString(str3));
                }
                str2 = builder.build().toString();
            }
            if (!TextUtils.isEmpty(str2)) {
                CacheEntry cacheEntry = cacheManager.entry;
                CacheManager.ensureLoaded(cacheEntry);
                // Stores the URL and stamps the entry with the current time, which hasCachedEntry
                // and isStale later read.
                cacheEntry.source.setUrl(str2);
                CacheEntry cacheEntry2 = cacheManager.entry;
                CacheManager.ensureLoaded(cacheEntry2);
                cacheManager.timeProvider.getClass();
                cacheEntry2.timestamp.set(System.currentTimeMillis());
            }
        }
    }
}
