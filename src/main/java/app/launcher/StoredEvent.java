package app.launcher;

import java.util.Arrays;

/**
 * An event as the event store keeps it (RegistryQuery loads it): its transport name and its
 * encoded payload; equal when both are.
 */
public final class StoredEvent implements TransportEvent {
    public final String transportName;
    public final byte[] payload;

    public StoredEvent(String transportName, byte[] payload) {
        this.transportName = transportName;
        this.payload = payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof StoredEvent)) {
            return false;
        }
        StoredEvent other = (StoredEvent) obj;
        return transportName.equals(other.transportName) && Arrays.equals(payload, other.payload);
    }

    @Override
    public int hashCode() {
        return transportName.hashCode() * 31 + Arrays.hashCode(payload);
    }

    @Override
    public String toString() {
        return "StoredEvent{" + transportName + ", " + payload.length + " bytes}";
    }
}
