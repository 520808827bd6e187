/*
 * Declares one boolean flag, enabled by default, whose key and content URI are fixed when the
 * class is initialized.
 */
package app.launcher;

import android.net.Uri;

public final class SessionIdFlags implements FlagGroup {
   public static final BooleanFlag enableClientSessionId;

   static {
      Uri uri = FlagUris.contentUri();
      enableClientSessionId = new FlagFactory(uri, true, true).createBooleanFlag("measurement.sessionid.enable_client_session_id", true);
   }
}
