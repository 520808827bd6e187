package app.launcher;

/**
 * A type the registry hands out under this name. Despite the name, callers cast it to the
 * user-profile holder (ItemHolderImpl, UserProfileManager) or only pass it on; no member is called
 * through this type. Nothing is sent to an analytics service through it.
 */
public interface Analytics {
}
