package app.launcher;

import java.util.Collections;
import java.util.List;

/**
 * The known feature toggles (FeatureGate reads the list).
 */
public final class FeatureToggles {
    public static final List all = Collections.singletonList(new FeatureToggle());

    private FeatureToggles() {
    }
}
