package app.launcher;

import java.io.IOException;

/**
 * Writes a session record field by field under fixed string keys, so renaming a key changes the
 * serialized output.
 */
public final class SessionSerializer implements FieldWriter {
    public static final SessionSerializer instance = new SessionSerializer();

    public static final FieldKey generatorKey = FieldKey.of("generator");
    public static final FieldKey identifierKey = FieldKey.of("identifier");
    public static final FieldKey startedAtKey = FieldKey.of("startedAt");
    public static final FieldKey endedAtKey = FieldKey.of("endedAt");
    public static final FieldKey crashedKey = FieldKey.of("crashed");
    public static final FieldKey appKey = FieldKey.of("app");
    public static final FieldKey userKey = FieldKey.of("user");
    public static final FieldKey osKey = FieldKey.of("os");
    public static final FieldKey deviceKey = FieldKey.of("device");
    public static final FieldKey eventsKey = FieldKey.of("events");
    public static final FieldKey generatorTypeKey = FieldKey.of("generatorType");

    @Override
    public final void serialize(Object obj, Object obj2) throws IOException {
        // The cast through the wrapper means any argument that is not session data fails with a
        // class cast exception.
        SessionWrapper wrapper = (SessionWrapper) obj;
        FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
        SessionData session = (SessionData) wrapper;
        fieldWriter2.add(generatorKey, session.generator);
        // The identifier is written as bytes in the shared default charset, not as a string; a
        // null identifier throws here.
        fieldWriter2.add(identifierKey, session.identifier.getBytes(DefaultCharsets.charset));
        fieldWriter2.addLong(startedAtKey, session.startedAt);
        fieldWriter2.add(endedAtKey, session.endedAt);
        fieldWriter2.addBoolean(crashedKey, session.crashed);
        fieldWriter2.add(appKey, session.app);
        fieldWriter2.add(userKey, session.user);
        fieldWriter2.add(osKey, session.os);
        fieldWriter2.add(deviceKey, session.device);
        fieldWriter2.add(eventsKey, session.events);
        fieldWriter2.addObject(generatorTypeKey, session.generatorType);
    }
}
