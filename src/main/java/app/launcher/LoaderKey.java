/*
 * Value key pairing a ModuleSource with a boolean; two keys are equal only when both parts are
 * equal, and a null or non-LoaderKey argument gives false.
 */
package app.launcher;

public final class LoaderKey {
    public final ModuleSource source;
    public final boolean forced;

    public LoaderKey(ModuleSource moduleVersion, boolean loadOriginal) {
        source = moduleVersion;
        forced = loadOriginal;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LoaderKey)) {
            return false;
        }
        LoaderKey other = (LoaderKey) obj;
        return other.source.equals(source) && other.forced == forced;
    }

    @Override
    public final int hashCode() {
        // Mixes the source hash with the flag hash through the 1000003 multiplier, so equal keys
        // always hash alike.
        return (((source.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(forced).hashCode());
    }
}
