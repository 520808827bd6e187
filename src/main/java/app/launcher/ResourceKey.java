package app.launcher;

/**
 * A notification's key within one package and user: its {@link PackageKey} and the tag the app
 * posted it with (null when it set none). Compared by value, so it serves as a map key.
 */
public final class ResourceKey {
    public final PackageKey userKey;
    public final String tag;

    public ResourceKey(PackageKey userKey, String tag) {
        this.userKey = userKey;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ResourceKey)) {
            return false;
        }
        ResourceKey key = (ResourceKey) other;
        return CoroutineUtils.areEqual(userKey, key.userKey) && CoroutineUtils.areEqual(tag, key.tag);
    }

    @Override
    public int hashCode() {
        return (userKey == null ? 0 : userKey.hashCode()) * 31 + (tag == null ? 0 : tag.hashCode());
    }

    @Override
    public String toString() {
        return "ResourceKey(userKey=" + userKey + ", tag=" + tag + ")";
    }
}
