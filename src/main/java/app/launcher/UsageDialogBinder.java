package app.launcher;

import android.view.View;
import android.widget.TextView;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Binds the phone-overuse usage dialog's content (UsageDialogAction): shows the average daily phone
 * use as hours and minutes. DialogHost calls it with (sheet, content view).
 */
public final class UsageDialogBinder extends Lambda implements Function2 {
    public final AppComponent component;
    /** The average daily usage in milliseconds. */
    public final long usageTime;
    public final int kind;

    public UsageDialogBinder(AppComponent component, long usageTime, int kind) {
        super(2);
        this.component = component;
        this.usageTime = usageTime;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object sheet, Object view) {
        TextView text = ((View) view).findViewById(R.id.usage_time_text_view);
        long minutes = usageTime / 60000L;
        text.setText(text.getContext().getString(R.string.usage_dialog_average, minutes / 60, minutes % 60));
        return Unit.INSTANCE;
    }
}
