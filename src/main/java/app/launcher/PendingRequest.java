package app.launcher;

/**
 * The batched-notifications dialog's running presenter as its PaletteUpdater keeps it
 * ({@code pendingRequest}); a ShortcutSaveTask.
 */
public interface PendingRequest {
}
