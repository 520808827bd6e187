package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Registry type read by each widget page holder: the long-press action on a widget page
 * ({@code secondary}, run with the page's item) and the label accessibility services announce it under
 * ({@code primary}).
 */
public final class WidgetHolderConfig {
    public final CharSequence primary;
    public final Function1<ResizableWidgetItem, kotlin.Unit> secondary;

    public WidgetHolderConfig(CharSequence primary, Function1<ResizableWidgetItem, kotlin.Unit> secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
