package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The app's entitlement processor: runs its work ({@link #info}), keeps the current entitlements
 * as {@link #template} and tells its {@link ProStatusListener}s when they change.
 */
public final class Processor implements ProcessorApi {
    public final ProcessorInfo info;
    public final ArrayList listeners = new ArrayList();
    public List template = Collections.emptyList();

    public Processor(ProcessorInfo info) {
        this.info = info;
    }

    /** A snapshot of the values: later changes to the collection don't reach it. */
    public static List createTemplate(Collection values) {
        return Collections.unmodifiableList(new ArrayList(values));
    }

    /** The purchase records the entitlements come from (EnabledItemsCollector reads them). */
    public final RecordHost host = new RecordHost();

    /**
     * Takes the entitlements the processor's work found: on the main thread (ResultCollector) they become
     * {@link #template} and each {@link ProStatusListener} is told. SuspendContinuation3 is its frame.
     */
    public final Object process(List values, kotlin.coroutines.Continuation completion) {
        SuspendContinuation3 frame;
        if (completion instanceof SuspendContinuation3
                && (((SuspendContinuation3) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation3) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation3(this, completion);
        }
        switch (frame.label) {
            case 0: {
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.owner = this;
                frame.label = 1;
                Object done = kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getMain(),
                        new ResultCollector(this, values, null), frame);
                if (done == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return done;
                }
                break;
            }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return kotlin.Unit.INSTANCE;
    }
}
