package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the billing library's log transport (Firebase datatransport's "PLAY_BILLING_LIBRARY" transport,
 * proto-encoded), which no registry serves: it keeps each log message it is handed and sends nothing.
 */
public final class RequestClient {
    public final Context context;
    public final List<RequestMessage> sent = new ArrayList<>();

    public RequestClient(Context context) {
        this.context = context;
    }

    public synchronized void execute(RequestMessage message) {
        sent.add(message);
    }
}
