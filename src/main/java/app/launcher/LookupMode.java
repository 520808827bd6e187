package app.launcher;

import java.util.Collections;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * How IconRendererImpl's ignored packages are looked up: DEFAULT gives the packages whose shortcut
 * icons get no app badge (the launcher's own).
 */
public enum LookupMode implements Function0<Set<String>> {
    DEFAULT;

    @Override
    public Set<String> invoke() {
        return Collections.singleton("dralalio.launcher");
    }
}
