package app.launcher;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;

import kotlin.jvm.functions.Function1;
import launcher.PackageInfoBase;

/**
 * A package's header row in the favourites' widget suggestions (ActionLambda kinds 7/8: a click
 * opens or closes that package's previews): the package's key, and the date Limiter mode 23
 * orders the rows by.
 */
public class UsageEntry extends DatedItem {
    public final PackageKey key;

    public UsageEntry(PackageKey key, long date) {
        super(date);
        this.key = key;
    }

    /** The header's click (ActionLambda 7 or 8), the app of its package and that package's widgets (RankedWidget). */
    public Function1 onClick;
    public PackageInfoBase app;
    public List widgets;
    /** The icon pack loader and context the row is shown with; the suggestions' header over the top packages' rows, else null. */
    public IconPackLoader iconPackLoader;
    public Context context;
    public TextDrawableItem header;

    /**
     * WidgetUsageRanker's row for {@code app}'s package: dated by the package's first install on the device (0 when the
     * package manager doesn't know it), so older apps' rows come first.
     */
    public UsageEntry(Function1 onClick, PackageInfoBase app, List widgets, IconPackLoader iconPackLoader, Context context,
            TextDrawableItem header) {
        this(app.getUser(), installTime(context, app.getUser().packageName));
        this.onClick = onClick;
        this.app = app;
        this.widgets = widgets;
        this.iconPackLoader = iconPackLoader;
        this.context = context;
        this.header = header;
    }

    private static long installTime(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }
}
