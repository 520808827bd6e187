/*
 * Writes a session record as eleven named fields through a FieldWriter2. It is used through the
 * single shared instance. The field descriptors are created once as static constants and reused
 * for every encode call. The fields are written in a fixed order, from generator through
 * generatorType.
 */
package app.launcher;

import java.io.IOException;

public final class SessionSerializer implements FieldWriter {
    /**
     * Shared stateless instance. encode keeps no state between calls.
     */
    public static final SessionSerializer instance = new SessionSerializer();

    /**
     * Field names used by the writer. Each name must match the key the reader expects.
     */
    public static final FieldDescriptor generatorKey = FieldDescriptor.of("generator");
    public static final FieldDescriptor identifierKey = FieldDescriptor.of("identifier");
    public static final FieldDescriptor startedAtKey = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor endedAtKey = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor crashedKey = FieldDescriptor.of("crashed");
    public static final FieldDescriptor appKey = FieldDescriptor.of("app");
    public static final FieldDescriptor userKey = FieldDescriptor.of("user");
    public static final FieldDescriptor osKey = FieldDescriptor.of("os");
    public static final FieldDescriptor deviceKey = FieldDescriptor.of("device");
    public static final FieldDescriptor eventsKey = FieldDescriptor.of("events");
    public static final FieldDescriptor generatorTypeKey = FieldDescriptor.of("generatorType");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The first argument must be a SessionData behind the SessionWrapper type. Any other
        // object fails with a ClassCastException.
        SessionWrapper wrapper = (SessionWrapper) obj;
        FieldWriter2 fieldWriter2 = (FieldWriter2) obj2;
        SessionData session = (SessionData) wrapper;
        fieldWriter2.add(generatorKey, session.generator);
        // The identifier is written as raw bytes in DefaultCharsets.charset, not as a string. A
        // null identifier throws here.
        fieldWriter2.add(identifierKey, session.identifier.getBytes(DefaultCharsets.charset));
        fieldWriter2.add(startedAtKey, session.startedAt);
        fieldWriter2.add(endedAtKey, session.endedAt);
        fieldWriter2.add(crashedKey, session.crashed);
        fieldWriter2.add(appKey, session.app);
        fieldWriter2.add(userKey, session.user);
        fieldWriter2.add(osKey, session.os);
        fieldWriter2.add(deviceKey, session.device);
        fieldWriter2.add(eventsKey, session.events);
        fieldWriter2.add(generatorTypeKey, session.generatorType);
    }
}
