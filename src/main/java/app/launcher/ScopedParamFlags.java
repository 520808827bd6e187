/*
 * Declares two boolean flags for item-scoped custom parameters, built by a content-URI flag
 * factory: the client flag defaults to true and the service flag to false.
 */
package app.launcher;

import android.net.Uri;

public final class ScopedParamFlags implements FlagGroup, ScopedParams {
   public static final BooleanFlag clientFlag;
   public static final BooleanFlag serviceFlag;

   static {
      Uri uri = FlagUris.contentUri();
      FlagFactory factory = new FlagFactory(uri, true, true);
      clientFlag = factory.createBooleanFlag("measurement.item_scoped_custom_parameters.client", true);
      serviceFlag = factory.createBooleanFlag("measurement.item_scoped_custom_parameters.service", false);
   }
}
