/*
 * Abstract Binder subclass that adds no fields or methods of its own.
 */
package app.launcher;

import android.os.Binder;

public abstract class AbstractStub2 extends Binder {
}
