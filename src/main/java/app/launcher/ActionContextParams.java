package app.launcher;

/**
 * The options an overlay (ActionContextBase: the first-start dialog, the action popup) is opened
 * with; no member is read through this type yet.
 */
public class ActionContextParams {
}
