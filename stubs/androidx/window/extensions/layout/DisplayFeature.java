// Stand-in for the device's window extensions (an OEM library, not served by any registry here):
// a feature of the display (a fold or hinge) and where it lies.
package androidx.window.extensions.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
