/*
 * Static helpers that each do one framework call or field write: set a Configuration's color mode,
 * accept a launcher pin request with an options bundle, or set a decode's preferred color space.
 */
package app.launcher;

import android.content.pm.LauncherApps;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.Bundle;

public abstract class AndroidCompat
{
    public static void setColorMode(final Configuration configuration, final int colorMode) {
        configuration.colorMode = colorMode;
    }
    
    public static void acceptPinRequest(final LauncherApps.PinItemRequest pinItemRequest, final Bundle bundle) {
        pinItemRequest.accept(bundle);
    }
    
    public static void setPreferredColorSpace(final BitmapFactory.Options options, final ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
