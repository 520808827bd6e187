package app.launcher;

/**
 * Registry type of the layout store ServiceFactory2 hands to AppServices (AppServices.layoutStore, which no caller
 * reads). No member is called through this type, and no class implements it yet.
 */
public interface LayoutStore {
}
