/*
 * Checks how CursorStreamFunction writes into a shared Ref.ObjectRef depending on its kind. Kind 1
 * stores a WeakReference's referent and keeps it. Kind 2 stores DialogButton.POSITIVE and kind 3
 * stores NEGATIVE.
 */
package app.launcher;

import static org.junit.Assert.assertSame;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref;
import org.junit.Test;

public class CursorStreamFunctionTest {

    @Test
    public void weakReferenceKindKeepsAnExistingValue() {
        Ref.ObjectRef target = new Ref.ObjectRef();
        Object first = new Object();
        new CursorStreamFunction(1, target).invoke(new WeakReference<>(first));
        // A second function given a fresh object must not replace the first object already held in
        // target.
        new CursorStreamFunction(1, target).invoke(new WeakReference<>(new Object()));
        assertSame(first, target.element);
    }

    @Test
    public void buttonKindsStorePositiveOnlyForKindTwo() {
        Ref.ObjectRef target = new Ref.ObjectRef();
        new CursorStreamFunction(2, target).invoke(null);
        assertSame(DialogButton.POSITIVE, target.element);
        new CursorStreamFunction(3, target).invoke(null);
        assertSame(DialogButton.NEGATIVE, target.element);
    }
}
