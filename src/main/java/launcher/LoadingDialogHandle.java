package launcher;

/**
 * What IconLoader.loadIcon hands to the "icon pack applied" dialog (IconPackAppliedAction) as the
 * caller's loading state; no member is read through this type.
 */
public interface LoadingDialogHandle {
}
