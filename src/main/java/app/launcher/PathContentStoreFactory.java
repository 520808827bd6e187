/*
 * Shared two-argument factory that builds a NotificationPageLoader from a Scope3. It gets a
 * NotificationDotsController under the Tagged class key and a PathContentFactory under its own
 * key; the second argument is never read.
 */
package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PathContentStoreFactory extends Lambda implements Function2 {
    public static final PathContentStoreFactory INSTANCE = new PathContentStoreFactory();

    public PathContentStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope3 scope = (Scope3) obj;
        return new NotificationPageLoader((NotificationDotsController) scope.get(null, ClassKey.of(Tagged.class), null), (PathContentFactory) scope.get(null, ClassKey.of(PathContentFactory.class), null));
    }
}
