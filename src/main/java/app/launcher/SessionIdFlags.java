package app.launcher;

import android.net.Uri;

public final class SessionIdFlags implements FlagHolder {
   public static final BooleanFlag enableClientSessionId;

   static {
      // The flag is read from this content URI, with a default of true.
      Uri uri = UriProvider.contentUri();
      enableClientSessionId = new FlagBuilder(uri, true, true).booleanFlag("measurement.sessionid.enable_client_session_id", true);
   }
}
