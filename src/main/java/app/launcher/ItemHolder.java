package app.launcher;

/**
 * The user-profile holder the registry hands out under this type (ItemHolderImpl is the class that
 * does the work; callers cast to it). No member is called through this type.
 */
public interface ItemHolder {
}
