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
}
