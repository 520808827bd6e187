package app.launcher;

/**
 * The popup info of the home button's popup: its options are the button's tap, swipe-up and icon settings.
 */
public final class NiagaraSettingsItem implements ItemInfo {
}
