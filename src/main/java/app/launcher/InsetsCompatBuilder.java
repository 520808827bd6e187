/*
 * Builds WindowInsetsCompat values on top of a platform WindowInsets.Builder. Each setter converts
 * its Insets2 to platform Insets and forwards it through InsetsPlatform. The build method applies
 * inset types, builds the platform insets, wraps them, then attaches the base class's mInsets
 * array as overridden insets. Both constructors call InsetsPlatform.init() before creating the
 * builder.
 */
package app.launcher;

import android.graphics.Insets;
import android.view.WindowInsets;

public class InsetsCompatBuilder extends WindowInsetsBuilderBase {
    /**
     * Holds every value set on this instance until build turns it into platform WindowInsets.
     */
    public final WindowInsets.Builder mPlatBuilder;

    public InsetsCompatBuilder() {
        WindowInsets.Builder newBuilder;
        InsetsPlatform.init();
        newBuilder = InsetsPlatform.newBuilder();
        this.mPlatBuilder = newBuilder;
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public void setSystemWindowInsets(Insets2 systemWindowInsets) {
        WindowInsets.Builder builder = this.mPlatBuilder;
        Insets platformInsets = systemWindowInsets.toPlatform();
        InsetsPlatform.setSystemWindowInsets(builder, platformInsets);
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public void setStableInsets(Insets2 stableInsets) {
        WindowInsets.Builder builder = this.mPlatBuilder;
        Insets platformInsets = stableInsets.toPlatform();
        InsetsPlatform.setStableInsets(builder, platformInsets);
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public void setSystemGestureInsets(Insets2 systemGestureInsets) {
        WindowInsets.Builder builder = this.mPlatBuilder;
        Insets platformInsets = systemGestureInsets.toPlatform();
        InsetsPlatform.setSystemGestureInsets(builder, platformInsets);
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public void setTappableElementInsets(Insets2 tappableElementInsets) {
        WindowInsets.Builder builder = this.mPlatBuilder;
        Insets platformInsets = tappableElementInsets.toPlatform();
        InsetsPlatform.setTappableElementInsets(builder, platformInsets);
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public void setDisplayCutout(Insets2 displayCutout) {
        WindowInsets.Builder builder = this.mPlatBuilder;
        Insets platformInsets = displayCutout.toPlatform();
        InsetsPlatform.setDisplayCutout(builder, platformInsets);
    }

    @Override // app.launcher.WindowInsetsBuilderBase
    public WindowInsetsCompat build() {
        WindowInsetsCompat compatInsets;
        WindowInsets result;
        // Runs before the platform build, so anything it applies to mPlatBuilder appears in the
        // result.
        applyInsetTypes();
        result = this.mPlatBuilder.build();
        compatInsets = WindowInsetsCompat.toCompat(null, result);
        Insets2[] insets2Arr = this.mInsets;
        // Set after wrapping, so the overrides come from this builder's mInsets rather than from
        // the platform result.
        compatInsets.impl.setOverriddenInsets(insets2Arr);
        return compatInsets;
    }

    /**
     * When the given insets have no platform form, the copy starts from an empty platform builder
     * and only the state passed to super carries over.
     */
    public InsetsCompatBuilder(WindowInsetsCompat insets) {
        super(insets);
        WindowInsets.Builder builder;
        WindowInsets platInsets;
        WindowInsets.Builder builder2;
        platInsets = insets.toWindowInsets();
        if (platInsets != null) {
            InsetsPlatform.init();
            builder2 = InsetsPlatform.newBuilder(platInsets);
            builder = builder2;
        } else {
            InsetsPlatform.init();
            builder = InsetsPlatform.newBuilder();
        }
        this.mPlatBuilder = builder;
    }
}
