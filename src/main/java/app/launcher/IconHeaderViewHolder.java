/*
 * Shows an app icon next to a header label and loads the icon on the main-thread coroutine scope
 * when no cached drawable exists. loadJob holds the only in-flight load: starting a new one
 * cancels the previous one, and setting a drawable directly cancels it unless told not to. The
 * icon size is applied once, at construction, through a service resolved from the Koin root scope.
 */
package app.launcher;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import launcher.PackageInfoBase;

public class IconHeaderViewHolder extends ItemClickData {
    public Job loadJob;
    public final ImageView iconImageView;
    public final CoroutineScope scope;
    public final TextView headerText;

    public IconHeaderViewHolder(TileHost clickHost, View view, int i, boolean z) {
        super(clickHost, view, z);
        this.iconImageView = (ImageView) view.findViewById(R.id.icon_image_view);
        this.headerText = (TextView) view.findViewById(R.id.header_text_view);
        this.scope = CoroutineScopeKt.MainScope();
        ((HostImpl) ServiceLocator.koin().scopeRegistry.rootScope.get(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null)).applyIconSize(this.iconImageView, i);
    }

    public final void applyDrawable(Drawable drawable, boolean z) {
        // With z false, any pending load is cancelled so it cannot later overwrite this drawable.
        // With z true, the job is left running. In both cases the reference is dropped.
        if (!z) {
            Job job = this.loadJob;
            if (job != null) {
                job.cancel(null);
            }
        }
        this.loadJob = null;
        this.iconImageView.setImageDrawable(drawable);
    }

    public final void loadImage(Drawable drawable, Function1 function1) {
        if (drawable != null) {
            applyDrawable(drawable, false);
            return;
        }
        // The new job is launched first and the old one cancelled after, so loadJob never points
        // at a cancelled job.
        Job launch = CoroutineUtils.launch(this.scope, null, new IconLoadCoroutine(function1, this, null), 3);
        Job job = this.loadJob;
        if (job != null) {
            job.cancel(null);
        }
        this.loadJob = launch;
    }

    @Override
    public String toString() {
        // The returned string never contains the header text.
        this.headerText.getText();
        return "Aivh(t=***)";
    }

    public IconHeaderViewHolder(TileHost clickHost, View view, boolean z, boolean z2) {
        // z2 true selects icon size 2 and false selects size 1; note that the two boolean
        // arguments are passed on in swapped order.
        this(clickHost, view, z2 ? 2 : 1, z);
    }

    public final void bindFromItem(PackageInfoBase item) {
        loadImage(item.getCachedIcon(), new IconLoadAction(item, this, null));
    }
}
