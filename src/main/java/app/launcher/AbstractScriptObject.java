/*
 * Base class for script-runtime objects that keep named members in a map and expose them through
 * the ScriptValue and MemberContainer interfaces. Subclasses supply invokeFunction. Calls on any
 * method name except toString are routed to SequenceBuilder.callMethod, with the name wrapped as a
 * StringValue. Converting the object gives NaN as a number, true as a boolean and the class name
 * as a string. Equality and hashing depend only on className, so two objects with the same class
 * name compare equal even when their members differ.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AbstractScriptObject implements ScriptValue, MemberContainer {
    public final String className;
    /**
     * Keys are member names and values are ScriptValues; getMember, hasMember, setMember and
     * keyIterator all read or change this one map.
     */
    public final HashMap members = new HashMap<>();

    public abstract ScriptValue invokeFunction(ScriptScope state, List arguments);

    public AbstractScriptObject(String className) {
        this.className = className;
    }

    @Override
    public ScriptValue normalize() {
        return (ScriptValue) this;
    }

    @Override
    public final ScriptValue call(String name, ScriptScope state, ArrayList arguments) {
        // toString is answered here without consulting members or the dispatcher, returning the
        // class name as a StringValue.
        if (!"toString".equals(name)) {
            return SequenceBuilder.callMethod(this, new StringValue(name), state, arguments);
        }
        return new StringValue(this.className);
    }

    @Override
    public final Double asNumber() {
        return Double.NaN;
    }

    @Override
    public final String asString() {
        return this.className;
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.TRUE;
    }

    @Override
    public final ScriptValue getMember(String name) {
        HashMap hashMap = this.members;
        if (hashMap.containsKey(name)) {
            return (ScriptValue) hashMap.get(name);
        }
        // An absent name yields UNDEFINED rather than null, so only hasMember tells a missing
        // member apart from one stored as UNDEFINED.
        return ScriptValue.UNDEFINED;
    }

    @Override
    public final boolean hasMember(String name) {
        return this.members.containsKey(name);
    }

    // A null value removes the member.
    @Override
    public final void setMember(String name, ScriptValue value) {
        HashMap hashMap = this.members;
        if (value == null) {
            hashMap.remove(name);
        } else {
            hashMap.put(name, value);
        }
    }

    @Override
    public final Iterator keyIterator() {
        Iterator iterator = this.members.keySet().iterator();
        return new ScriptKeyIterator(iterator);
    }

    @Override
    public final int hashCode() {
        String str = this.className;
        if (str != null) {
            return str.hashCode();
        }
        // A null class name hashes to 0.
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AbstractScriptObject)) {
            return false;
        }
        AbstractScriptObject that = (AbstractScriptObject) other;
        String str = this.className;
        if (str != null) {
            return str.equals(that.className);
        }
        // A null className is never equal to another object, though the same reference still
        // matches above.
        return false;
    }
}
