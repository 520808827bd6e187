package app.launcher;

import java.util.ArrayList;

public final class SequenceBuilder {
    /**
     * Calls the function object stored in target's member of that name with the scope and
     * arguments; a member that is not a function object throws.
     */
    public static ScriptValue callMethod(ScriptValue target, StringValue name, ScriptScope scope, ArrayList args) {
        ScriptValue member = target instanceof MemberContainer
                ? ((MemberContainer) target).getMember(name.value) : ScriptValue.UNDEFINED;
        if (member instanceof AbstractScriptObject) {
            return ((AbstractScriptObject) member).invokeFunction(scope, args);
        }
        throw new IllegalStateException(String.format("%s has no function %s", target.asString(), name.value));
    }
}
