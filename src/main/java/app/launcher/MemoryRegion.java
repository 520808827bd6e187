package app.launcher;

/**
 * A crash report's loaded binary: its base address, size, name and build id (the id may be null). NotificationDump's
 * builder form checks the first three before it makes one.
 */
public final class MemoryRegion {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;

    public MemoryRegion(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
