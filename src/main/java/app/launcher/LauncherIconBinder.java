package app.launcher;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.launcher.PdbPCCjV40mGex3;
import app.launcher.dXoQYal3c2yPcvJ5;
import app.launcher.lMCT3CIqqlRyuW7qXswDvmaMo;
import app.launcher.puJ8OAB9LH80oegPPH5qaBWLXMa;
import dralalio.launcher.R;

/**
 * Fills the launcher header view with the app icon and name, then starts the icon load callback.
 */
public final class LauncherIconBinder extends dXoQYal3c2yPcvJ5 implements PdbPCCjV40mGex3 {
    public static final LauncherIconBinder INSTANCE = new LauncherIconBinder();

    public LauncherIconBinder() {
        super(2);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object holderObject, Object viewObject) {
        // The holder must be a HeaderViewHolder; any other type throws here.
        NgLib viewHolder = (HeaderViewHolder) holderObject;
        View view = (View) viewObject;

        Drawable drawable;

        // With adaptive icon support, the icon is layered as a solid ocean colour background under
        // the foreground drawable. Otherwise the prebuilt mipmap icon is used as is.
        if (DeviceFeatures.supportsAdaptiveIcons) {
            DrawableHelper.prepare();
            drawable = DrawableHelper.createLayered(
                    new ColorDrawable(ColorResolver.getColor(viewHolder.parent, R.color.niagara_ocean)),
                    DrawableLoader.getDrawable(viewHolder.parent, R.drawable.ic_launcher_foreground));
        } else {
            Object colorResolver = ColorResolver.INSTANCE;
            drawable = DrawableLoader.getDrawable(viewHolder.parent, R.mipmap.ic_launcher);
        }
        view.<ImageView>findViewById(R.id.icon_image_view).setImageDrawable(drawable);
        view.<TextView>findViewById(R.id.header_text_view).setText(R.string.niagara_launcher);
        // The callback keeps the view so the later result can be applied to it.
        lMCT3CIqqlRyuW7qXswDvmaMo.zSWUjVnfVbVb(viewHolder.state, null, new IconLoadCallback(view, null), 3);
        return puJ8OAB9LH80oegPPH5qaBWLXMa.n34rUNfD1yFOyiDeIGd8fx;
    }
}
