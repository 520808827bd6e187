/*
 * Builds Coil cache keys for Uri data. Images from the android.resource scheme get a key that
 * includes the current night-mode bits, so day and night versions are cached apart, and every
 * other Uri keys on its plain string.
 */
package app.launcher;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import coil.key.Keyer;
import coil.request.Options;

public final class AndroidResourceKeyer implements Keyer {
   @Override
   public final String key(Object data, Options options) {
      // A non-Uri argument fails here with ClassCastException.
      Uri uri = (Uri)data;
      String key;
      if(EqualityUtils.areEqual(uri.getScheme(), "android.resource")) {
         StringBuilder builder = (new StringBuilder()).append(uri).append("-");
         Configuration configuration = options.getContext().getResources().getConfiguration();
         Bitmap.Config[] configs = BitmapConfigs.ALL;
         // Append the night-mode bits of the UI mode.
         key = builder.append(configuration.uiMode & 48).toString();
      } else {
         key = uri.toString();
      }

      return key;
   }
}
