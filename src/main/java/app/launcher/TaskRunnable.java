/*
 * Runnable that packs several unrelated jobs into one class. The constructor stores a kind number
 * and three untyped payload objects, and run switches on kind, casting the payloads to whatever
 * that branch expects. Branches start a font load, finish an image swap, resize a widget, chain a
 * callable's result, log a personalization assignment, and by default read data into a result
 * delivered to an optional callback.
 */
package app.launcher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class TaskRunnable implements Runnable {

    /**
     * Kinds 0 to 5 have their own cases; every other value, negatives included, takes the default
     * read branch.
     */
    public final int kind;
    public final Object first;
    public final Object bitField;
    public final Object third;

    /**
     * Logs at most once per distinct choice for a key. It returns silently when there is no sink,
     * when choices or values are empty, when the key has no arm object or an empty choiceId, or
     * when that choiceId is already recorded.
     */
    private final void reportArmAssignment() {
        ArmSource source = (ArmSource) this.first;
        String armKey = (String) bitField;
        ArmAssignments arms = (ArmAssignments) third;
        Pattern armRegex = ArmPatterns.ARM_KEY_PATTERN;
        ArmCache cache = source.source;
        AnalyticsSink analyticsSink = (AnalyticsSink) ((Reference) cache.analyticsProvider).get();
        if (analyticsSink == null) {
            return;
        }
        JSONObject armsJson = arms.choices;
        if (armsJson.length() < 1) {
            return;
        }
        JSONObject valuesJson = arms.values;
        if (valuesJson.length() >= 1) {
            JSONObject armJson = armsJson.optJSONObject(armKey);
            if (armJson != null) {
                String choiceId = armJson.optString("choiceId");
                if (!choiceId.isEmpty()) {
                    Map assignedMap = cache.assigned;
                    // Test and update happen under the map's lock, so concurrent runs cannot both
                    // log the same choice. Example: if assigned maps k to c1, choiceId c1 returns
                    // early, while c2 replaces the entry and is logged.
                    synchronized (assignedMap) {
                        if (!choiceId.equals(cache.assigned.get(armKey))) {
                           cache.assigned.put(armKey, choiceId);
                        }
                        else {
                            return;
                        }
                    }
                    Bundle paramsAssignment = new Bundle();
                    paramsAssignment.putString("arm_key", armKey);
                    paramsAssignment.putString("arm_value", valuesJson.optString(armKey));
                    paramsAssignment.putString("personalization_id", armJson.optString("personalizationId"));
                    // A missing armIndex is logged as -1, not 0.
                    paramsAssignment.putInt("arm_index", armJson.optInt("armIndex", -1));
                    paramsAssignment.putString("group", armJson.optString("group"));
                    ((AnalyticsLogger) analyticsSink).logEvent("fp", "personalization_assignment", paramsAssignment);
                    Bundle paramsImpression = new Bundle();
                    paramsImpression.putString("_fpid", choiceId);
                    ((AnalyticsLogger) analyticsSink).logEvent("fp", "_fpc", paramsImpression);
                }
            }
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                NetworkCacheHolder networkCache = (NetworkCacheHolder) first;
                ServiceLocator requestCallback = (ServiceLocator) bitField;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                // Dereferences the holder outside the try, so a null holder escapes run instead of
                // reaching reportError.
                networkCache.getClass();
                try {
                    FontHandle resolved = ResultHelper.fetchFont(networkCache.kind);
                    if (resolved != null) {
                        FontLoader fontLoader = (FontLoader) resolved.loader;
                        Object lock = fontLoader.lock;
                        synchronized (lock) {
                            // Set while holding the loader's own lock, before start is called.
                            fontLoader.executor = executor;
                        }
                        FontRequestCallback fontRequestCallback = new FontRequestCallback(requestCallback, executor);
                        resolved.loader.start(fontRequestCallback);
                    } else {
                        // Thrown inside the try, so a missing provider takes the same path as load
                        // failures: the error is reported and the pool shut down.
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                } catch (Throwable e) {
                    requestCallback.reportError(e);
                    executor.shutdown();
                }
                return;
            }
            case 1:
                throw null;
            case 2: {
                ImageFrame imageFrame = (ImageFrame) first;
                Trace2 trace2 = (Trace2) bitField;
                ImageView imageView = (ImageView) third;
                // The flag is cleared in every case; scale and image are reset only when the state
                // is 1.
                imageFrame.swapAnimation = false;
                if (trace2.state == 1) {
                    imageView.setScaleX(1f);
                    imageView.setImageDrawable(imageFrame.drawable);
                }
                return;
            }
            case 3: {
                WidgetPageViewHolder holder = (WidgetPageViewHolder) first;
                AppWidgetBase widget0 = (AppWidgetBase) bitField;
                ResizableWidgetItem widget1 = (ResizableWidgetItem) third;

                int defaultFlags = WidgetPageViewHolder.DEFAULT_FLAGS;
                View itemView = holder.itemView;
                // Resizes only when the widths differ, so a run after the sizes already match does
                // nothing.
                if (itemView.getWidth() != widget0.getWidth()) {
                    widget1.updateWidgetSize(itemView, widget0, true);
                }
                return;
            }
            case 4: {
                Callable callable = (Callable) first;
                Executor executor = (Executor) bitField;
                TaskCompleter completer = (TaskCompleter) third;
                ExecutorService executorService = TaskAwaiter.awaitExecutor;
                try {
                    // Any exception from call or subscribe, including a ClassCastException for a
                    // non-ContentFilter result, fails the completer's task instead of escaping
                    // run.
                    ContentFilter child = (ContentFilter) callable.call();
                    TaskCallback callback = new TaskCallback(1, completer);
                    child.subscribe(executor, callback);
                } catch (Exception e) {
                    completer.task.fail(e);
                }
                return;
            }
            case 5:
                reportArmAssignment();
                return;
            default: {
                ResultWrapper wrapper = (ResultWrapper) this.first;
                Executor executor = (Executor) this.bitField;
                MigrationStep callback = (MigrationStep) this.third;
                boolean isOrdered;
                isOrdered = wrapper.reader.ordered;
                // In ordered mode fallback is made to alias primary, so both result slots refer to
                // one list.
                if (isOrdered) {
                    wrapper.fallback = wrapper.primary;
                }
                ReadResult result = new ReadResult();
                List primary = wrapper.primary;
                // When both slots share one non-null list, the read uses a synchronized view. The
                // wrapper class is found once by wrapping the shared collection and caching its
                // class. A list already of that class is reused; otherwise one synchronized
                // wrapper fills both slots.
                if (primary != null && primary == wrapper.fallback) {
                    if (ServiceLocator.collectionClass == null) {
                        if (SharedCollection.instance == null) {
                            SharedCollection.instance = new SharedCollection();
                        }
                        ServiceLocator.collectionClass = Collections.synchronizedCollection(SharedCollection.instance)
                                .getClass();
                    }
                    boolean alreadySynchronized = ServiceLocator.collectionClass.isInstance(primary);
                    if (alreadySynchronized) {
                        result.primary = wrapper.primary;
                        result.secondary = wrapper.fallback;
                    } else {
                        List syncList = Collections.synchronizedList(wrapper.primary);
                        result.primary = syncList;
                        result.secondary = syncList;
                    }
                } else {
                    result.primary = wrapper.primary;
                    result.secondary = wrapper.fallback;
                }

                ReadResult outcome = result;
                try {
                    // lets the IOException handler compile; the reader may throw it undeclared
                    if (false) {
                        throw (IOException) null;
                    }
                    // Only IOException is caught; other exceptions still run finally and then
                    // leave run without calling the callback.
                    wrapper.reader.read(new ReadCallback(wrapper.key, result));
                } catch (IOException e) {
                    // On failure a shared constant is delivered instead of result, chosen by
                    // whether the read was terminated.
                    if (e instanceof ShellTerminatedException) {
                        outcome = ReadResult.TERMINATED;
                    }
                    else {
                        outcome = ReadResult.FAILED;
                    }
                } finally {
                    // After closing, result gets the wrapper's raw lists back, dropping any
                    // synchronized wrapper, with secondary cleared in ordered mode.
                    wrapper.close();
                    result.primary = wrapper.primary;
                    result.secondary = (isOrdered) ? null : wrapper.fallback;
                }

                // With no callback the outcome is dropped; with no executor the callback runs
                // inline on this thread; otherwise it is posted to the executor.
                if (callback != null) {
                    if (executor == null) {
                        callback.apply(outcome);
                        return;
                    }
                    DispatchTask task = new DispatchTask(outcome, 25, callback);
                    executor.execute(task);
                }
                return;
            }
        }
    }

    public TaskRunnable(Object first, Object bitField, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.bitField = bitField;
        this.third = third;
    }
}
