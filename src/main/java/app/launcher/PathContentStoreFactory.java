package app.launcher;

import app.launcher.PdbPCCjV40mGex3;
import app.launcher.STNRthQIo7pUs3E4L6z9WXhIwQ7n;
import app.launcher.X1GHqRof0GO6;
import app.launcher.dXoQYal3c2yPcvJ5;

/**
 * Shared stateless factory, so the single INSTANCE is reused for every resolution.
 */
public final class PathContentStoreFactory extends dXoQYal3c2yPcvJ5 implements PdbPCCjV40mGex3 {
    public static final PathContentStoreFactory INSTANCE = new PathContentStoreFactory();

    public PathContentStoreFactory() {
        super(2);
    }

    @Override
    public final Object UdgIKvLmt9N2nI72ln9X4E2q1T3(Object obj, Object obj2) {
        X1GHqRof0GO6 scope = (X1GHqRof0GO6) obj;
        // Both dependencies are looked up by class from the scope with no qualifier and no
        // parameters.
        return new PathContentStore((Tagged) scope.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(Tagged.class), null), (PathContentFactory) scope.n34rUNfD1yFOyiDeIGd8fx(null, STNRthQIo7pUs3E4L6z9WXhIwQ7n.n34rUNfD1yFOyiDeIGd8fx(PathContentFactory.class), null));
    }
}
