package app.launcher;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Base of a request: an id, its spec and a set of tags. The tags are copied, so later changes to
 * the given set do not reach this request.
 */
public class RequestBase {
    public final String id;
    public final String spec;
    public final Set<String> tags;

    public RequestBase(String id, String spec, Set<String> tags) {
        this.id = id;
        this.spec = spec;
        this.tags = Collections.unmodifiableSet(new LinkedHashSet<>(tags));
    }
}
