package app.launcher;

import android.app.Activity;
import android.os.Bundle;

public final class ActivityLifecycleHandler extends ActivityLifecycleAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // value unused; the read only triggers class initialization
        int i = ContrastLevel.DEFAULT;
        // Applies contrast as each activity is created, before its views are built.
        ColorContrast.applyContrast(activity);
    }
}
