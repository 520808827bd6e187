/*
 * Implements a two-argument function whose behaviour is chosen by an int given at construction.
 * Both behaviours use the stored AppComponent and the start time. Case 0 reacts to an Integer:
 * null clears the loading state, 5, 6 or 7 launches a UsageEvent coroutine in the component's
 * scope, and any other value throws IllegalArgumentException. The other case sets up the usage
 * counter view of a dialog and runs a five-second animation whose listeners update the counter and
 * act on the dialog when the animation ends.
 */
package app.launcher;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class UsageCounterLambda extends NumberedBase implements Function2 {
    public final int resumeLabel;
    public final long startTime;
    public final AppComponent host;

    public UsageCounterLambda(AppComponent host, long j, int i) {
        super(2);
        this.resumeLabel = i;
        this.host = host;
        this.startTime = j;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.resumeLabel;
        Unit controlReference = Unit.INSTANCE;
        AppComponent tracker = this.host;
        switch (i) {
            case 0:
                CoroutineContextHolder locale = (CoroutineContextHolder) p1;
                Integer value = (Integer) p2;
                // A null value is the only case that resets loading without launching any work.
                if (value == null) {
                    tracker.loadingState.setValue(false);
                    return controlReference;
                } else if (CollectionsKt.listOf(new Integer[]{5, 6, 7}).contains(value)) {
                    CoroutineUtils.launch(tracker.scope, null, new UsageEvent(this.startTime, value, tracker, null), 3);
                    return controlReference;
                } else {
                    throw new IllegalArgumentException("Failed requirement.".toString());
                }
            default:
                SimpleDialogSheet dialog = (SimpleDialogSheet) p1;
                View dialogView = (View) p2;
                View findViewById = dialogView.findViewById(R.id.usage_counter);
                TextView counter = (TextView) findViewById;
                FontManager fontManager = (FontManager) tracker.fontManager;
                counter.setTypeface(fontManager.getTypefaces().getTypeface(true, false).typeface);
                // The animator runs from 0 to 1 over 5000 ms, and DecelerateInterpolator with
                // factor 1.5 makes it slow down toward the end.
                ValueAnimator animator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                long j = this.startTime;
                AppComponent owner = tracker;
                animator.setDuration(5000L);
                animator.setInterpolator(new DecelerateInterpolator(1.5f));
                // Each call creates a new float holder and counter. These are passed to the update
                // listener, which uses them to carry state from one animation frame to the next.
                Ref.FloatRef floatHolder = new Ref.FloatRef();
                MutableInt mutableInt = new MutableInt();
                animator.addUpdateListener(new AnimationUpdateListener(counter, floatHolder, owner, mutableInt, j));
                animator.start();
                // The end listener receives the dialog, the counter view, the start time and the
                // component, so the code that runs when the animation ends can reach all four.
                animator.addListener(new AnimationEndListener(dialog, counter, j, owner));
                return controlReference;
        }
    }
}
