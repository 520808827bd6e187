/*
 * Exercises the member, call, conversion and equality behaviour that AbstractScriptObject gives a
 * subclass, through a minimal subclass whose function call reports how many arguments it got.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class AbstractScriptObjectTest {
    /**
     * Smallest concrete subclass: a call answers "called N" for N arguments, which shows which
     * object ran a dispatched call and with how many arguments.
     */
    static final class Obj extends AbstractScriptObject {
        Obj(String className) {
            super(className);
        }

        @Override
        public ScriptValue invokeFunction(ScriptScope state, List arguments) {
            return new StringValue("called " + arguments.size());
        }

        @Override
        public Iterator iterator() {
            return null;
        }
    }

    @Test
    public void membersToStringDispatchAndEquality() {
        Obj obj = new Obj("Point");
        assertSame(ScriptValue.UNDEFINED, obj.getMember("x"));
        obj.setMember("x", ScriptValue.NULL);
        assertTrue(obj.hasMember("x"));
        // A Java null removes the member, while ScriptValue.NULL set above keeps it present.
        obj.setMember("x", null);
        assertFalse(obj.hasMember("x"));

        assertEquals(new StringValue("Point"), obj.call("toString", null, new ArrayList()));
        obj.setMember("f", new Obj("Function"));
        ArrayList args = new ArrayList();
        args.add(ScriptValue.NULL);
        // Calling "f" dispatches to the Obj stored under f, and that Obj answers with the size of
        // args: one argument gives "called 1".
        assertEquals(new StringValue("called 1"), obj.call("f", null, args));
        assertTrue(obj.asNumber().isNaN());

        assertEquals(new Obj("Point"), obj);
        // Objects with a null class name are unequal even when both names are null.
        assertNotEquals(new Obj(null), new Obj(null));
    }
}
