/*
 * Lazily created shared instance behind a synchronized getter, so concurrent first calls still
 * create only one object; flags starts out null, while EMPTY_FLAGS holds zero and false values.
 */
package app.launcher;

public final class ShapeConfig {
    // 单例实例
    public static ShapeConfig instance;

    // 空标志位常量
    public static final ParcelableFlags EMPTY_FLAGS = new ParcelableFlags(0, false, false, 0, 0);
    public ParcelableFlags flags;

    /**
     * 获取单例实例的静态方法
     * 使用同步方法确保线程安全
     */
    public static synchronized ShapeConfig getInstance() {
        if (instance == null) {
            instance = new ShapeConfig();
        }

        return instance;
    }
}
