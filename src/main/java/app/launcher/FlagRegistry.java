package app.launcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The measurement flags defined so far: each FlagValue adds itself when it is built.
 */
public final class FlagRegistry {
    public static final List flags = Collections.synchronizedList(new ArrayList());

    private FlagRegistry() {
    }
}
