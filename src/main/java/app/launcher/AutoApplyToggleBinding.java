/*
 * Binds the auto-apply row of a dialog sheet when invoked with the sheet and its view. It sets a
 * tinted magic icon and the title, shows the switch as the opposite of the stored flag, then
 * launches a job on the sheet's scopeOwner with the switch and that flag.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AutoApplyToggleBinding extends NumberedBase implements Function2 {
    public final boolean autoApply;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SimpleDialogSheet simpleDialogSheet = (SimpleDialogSheet) obj;
        View view = (View) obj2;
        Context context = view.getContext();
        ContextFactory contextFactory = new ContextFactory(1);
        // The icon's foreground and background tint pair is built from the view's own context.
        FgBgColors tintSource = contextFactory.create(context, 0);
        Object obj3 = ColorResolver.DEFAULT;
        TintedDrawable2 tintedDrawable2 = new TintedDrawable2(DrawableLoader.load(context, R.drawable.ic_magic), tintSource);
        ((ImageView) view.findViewById(R.id.icon_image_view)).setImageDrawable(tintedDrawable2);
        ((TextView) view.findViewById(R.id.header_text_view)).setText(R.string.icon_assistant_feature_auto_apply_title);
        SwitchMaterial switchMaterial = (SwitchMaterial) view.findViewById(R.id.compound_button);
        boolean z = this.autoApply;
        // The switch is checked exactly when autoApply is false, so autoApply true shows it off;
        // the job below still receives the original, un-negated value.
        switchMaterial.setChecked(!z);
        // The job is launched on the sheet's scopeOwner rather than on a scope of its own.
        CoroutineUtils.launch(simpleDialogSheet.scopeOwner, null, new SwitchToggleJob(switchMaterial, z, null), 3);
        return Unit.INSTANCE;
    }

    public AutoApplyToggleBinding(boolean z) {
        super(2);
        this.autoApply = z;
    }
}
