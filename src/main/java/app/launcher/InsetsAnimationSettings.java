/*
 * Holds a mutable WindowInsets value together with the DeviceProfile fixed at construction.
 */
package app.launcher;

import android.view.WindowInsets;

public final class InsetsAnimationSettings {
    public WindowInsets insets;
    public final DeviceProfile owner;
    
    public InsetsAnimationSettings(DeviceProfile owner) {
        this.owner = owner;
    }
}
