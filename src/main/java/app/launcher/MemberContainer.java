package app.launcher;

import java.util.Iterator;

/**
 * A script value with named members; a missing member reads as UNDEFINED.
 */
public interface MemberContainer {
    ScriptValue getMember(String name);

    boolean hasMember(String name);

    void setMember(String name, ScriptValue value);

    Iterator keyIterator();
}
