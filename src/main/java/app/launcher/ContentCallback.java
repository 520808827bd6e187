/*
 * Callback for a restored saved state, a received URI and a result code, plus access to the
 * current content state.
 */
package app.launcher;

import android.net.Uri;
import android.os.Bundle;

public interface ContentCallback {

  void onStateRestored(Bundle savedInstanceState);

  void onUriReceived(Uri uri);

  void onResultCode(int resultCode);

  ContentState getContentState();
}
