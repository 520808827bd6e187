package app.launcher;

/**
 * The launcher menu the fab opens when its own action is off (FabController.menuController).
 */
public interface MenuController {
    void open();
}
