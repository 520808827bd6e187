package app.launcher;

import android.content.Context;

/**
 * What the search host hands each quick-search row (QuickSearchItem): its context
 * ({@code titleStyle}), the Sesame options ({@code subtitleStyle}) and the scope its rows bind in
 * ({@code iconStyle}).
 */
public final class HostConfig {
    public final Context titleStyle;
    public final ActionConstants subtitleStyle;
    public final CoroutineScopeHolder iconStyle;

    public HostConfig(Context titleStyle, ActionConstants subtitleStyle, CoroutineScopeHolder iconStyle) {
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.iconStyle = iconStyle;
    }
}
