/*
 * Keeps the adaptive icon mask path in the shared ShapeState references in step with the
 * ICON_SHAPE preference, and persists it under ADAPTIVE_ICON_SHAPE_PATH. The constructor restores
 * the saved path, parses it into path nodes and then registers itself as a preference listener.
 * When ICON_SHAPE or RESHAPE_NON_ADAPTIVE_ICONS changes, updateShape picks the new path, saves it,
 * updates both references and clears the icon cache held by darkModeListener. pathString and
 * pathNodes are set together, so the text and its parsed form match.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.graphics.PathParser;

import core.SettingsCompanion;
import dralalio.launcher.util.SwitchCaseException;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 图标设置类
 * 管理应用图标的形状和相关设置
 */
public final class IconSettings implements IconShapeSettings, SharedPreferences.OnSharedPreferenceChangeListener {
    // 应用上下文
    public final Context context;

    // 偏好设置
    public final SharedPreferences preferences;

    // 深色模式监听器
    public DarkModeListener darkModeListener;

    // 伴生对象
    public static final SettingsCompanion Companion = new SettingsCompanion();

    /**
     * 构造函数
     * @param context 应用上下文
     * @param preferences 偏好设置
     */
    public IconSettings(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;

        // 获取或设置默认的图标形状路径
        String shapePath = this.preferences.getString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", null);
        // When nothing has been saved yet, the squircle path is used, which is the same path that
        // shape mode 3 selects.
        if (shapePath == null) {
            shapePath = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
        }

        // 应用图标形状
        IconShapeSettings.Companion.getClass();
        // Both references are filled before the listener is registered, so updateShape has a
        // current path to compare against.
        ShapeState.pathString.set(shapePath);
        ShapeState.pathNodes.set(PathParser.createNodesFromPathData(shapePath));

        // 注册偏好更改监听器
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    // 更新图标形状
    public final void updateShape(boolean forceRedraw) {
        // 获取当前形状字符串
        IconShapeSettings.Companion.getClass();
        final AtomicReference shapeRef = ShapeState.pathString;
        final String currentShape = ((String)shapeRef.get());

        // 根据用户首选项确定新形状
        String newShape = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";

        // The mode defaults to 3 (squircle) when unset; every path uses SVG path syntax within a
        // 100 by 100 box.
        final int shapeMode = this.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3);

        switch (shapeMode) {
            case 1:
                // 系统形状
                int configIconMaskId = Resources.getSystem()
                        .getIdentifier("config_icon_mask", "string", "android");

                // An id of 0 means the platform has no config_icon_mask string, so the circle path
                // set above is kept.
                if (configIconMaskId != 0) {
                    newShape = this.context.getResources().getString(configIconMaskId);
                }
                break;

            case 2:
                // 圆形
                newShape = "M50 0A50 50,0,1,1,50 100A50 50,0,1,1,50 0";
                break;

            case 3:
                // Squircle（圆角正方形）
                newShape = "M50,0 C10,0 0,10 0,50 0,90 10,100 50,100 90,100 100,90 100,50 100,10 90,0 50,0 Z";
                break;

            case 4:
                // 圆角矩形
                newShape = "M50,0L80,0 A20,20,0,0 1 100,20 L100,80 A20,20,0,0 1 80,100 L20,100 A20,20,0,0 1 0,80 L 0,20 A20,20,0,0 1 20,0z";
                break;

            // A stored mode outside 1 to 4 throws rather than leaving the shape as it was.
            default:
                throw new SwitchCaseException(this.preferences.getInt("dralalio.launcher.key.ICON_SHAPE", 3));
        }

        // 如果形状没有变化且不需要强制重绘，则返回
        if (CoroutineUtils.areEqual(currentShape, newShape) && !forceRedraw) {
            return;
        }

        // 保存新的形状设置
        SharedPreferences.Editor editor = this.preferences.edit();
        // apply writes asynchronously; the write fires onSharedPreferenceChanged with
        // ADAPTIVE_ICON_SHAPE_PATH, which matches neither key there, so it does not loop back into
        // this method.
        editor.putString("dralalio.launcher.key.ADAPTIVE_ICON_SHAPE_PATH", newShape).apply();

        // 更新原子引用
        shapeRef.set(newShape);
        ShapeState.pathNodes.set(PathParser.createNodesFromPathData(newShape));

        // 记录日志
        TraceLog.logger.info("adaptive icon shape changed: " + currentShape + " -> " + newShape);

        // 通知监听器清理图标缓存
        if (this.darkModeListener != null) {
            // The listener is cast to IconPackManager2 so that icons cached with the old mask are
            // dropped.
            IconPackManager2 manager = (IconPackManager2)this.darkModeListener;
            manager.clearIconCache();
        }
    }

    // 检查是否重置非自适应图标
    public final boolean isReshapeNonAdaptiveEnabled() {
        return this.preferences.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true);
    }

    // 偏好更改监听回调方法
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.ICON_SHAPE")) {
            updateShape(true);
            return;
        }

        if (CoroutineUtils.areEqual(key, "dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS")) {
            updateShape(true);
            return;
        }
    }
}
