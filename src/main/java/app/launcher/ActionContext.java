package app.launcher;

/**
 * The context a settings or popup action runs in (the first argument of ActionRunner's and
 * IntegrationStateTask's three-argument invoke; a dialog button's: its SimpleDialogSheet); no member is read
 * through this type.
 */
public interface ActionContext {
}
