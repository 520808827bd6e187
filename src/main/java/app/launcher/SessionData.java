package app.launcher;

import java.util.List;

/**
 * A session record: its generator, identifier, start and (null while open) end time, whether it
 * crashed, and its app, user, operating system, device and events (SessionSerializer writes them).
 */
public final class SessionData extends SessionWrapper {
    public final String generator;
    public final String identifier;
    public final long startedAt;
    public final Long endedAt;
    public final boolean crashed;
    public final Object app;
    public final Object user;
    public final OperatingSystem os;
    public final DeviceInfoImpl device;
    public final List events;
    public final int generatorType;

    public SessionData(String generator, String identifier, long startedAt, Long endedAt, boolean crashed, Object app, Object user, OperatingSystem os, DeviceInfoImpl device, List events, int generatorType) {
        this.generator = generator;
        this.identifier = identifier;
        this.startedAt = startedAt;
        this.endedAt = endedAt;
        this.crashed = crashed;
        this.app = app;
        this.user = user;
        this.os = os;
        this.device = device;
        this.events = events;
        this.generatorType = generatorType;
    }
}
