package app.launcher;

import app.launcher.PdbPCCjV40mGex3;
import app.launcher.STNRthQIo7pUs3E4L6z9WXhIwQ7n;
import app.launcher.X1GHqRof0GO6;
import app.launcher.dXoQYal3c2yPcvJ5;

public final class ServiceFactory extends dXoQYal3c2yPcvJ5 implements PdbPCCjV40mGex3 {
    public static final ServiceFactory INSTANCE = new ServiceFactory();

    public ServiceFactory() {
        super(2);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object obj, Object obj2) {
        X1GHqRof0GO6 scope = (X1GHqRof0GO6) obj;
        // Inject the screen host, layout state and insets source, in that constructor order.
        return new InsetsSettings((ScreenHost) scope.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(ScreenHost.class), null), (LayoutState) scope.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(LayoutState.class), null), (InsetsSource) scope.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(InsetsSource.class), null));
    }
}
