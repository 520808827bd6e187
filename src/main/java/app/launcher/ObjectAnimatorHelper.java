/*
 * Static helper that forwards the auto-cancel flag to ObjectAnimator.setAutoCancel.
 */
package app.launcher;

import android.animation.ObjectAnimator;

public abstract class ObjectAnimatorHelper {
    public static void setAutoCancel(ObjectAnimator objectAnimator, boolean z) {
        objectAnimator.setAutoCancel(z);
    }
}
