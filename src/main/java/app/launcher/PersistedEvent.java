/*
 * Value object that pairs a stored event with its numeric id and its transport context. equals and
 * hashCode compare all three fields.
 */
package app.launcher;

public final class PersistedEvent {
    public final long id;

    public final TransportContext transportContext;

    public final TransportEvent event;

    public PersistedEvent(long id,
                          TransportContext transportContext,
                          TransportEvent event) {
        this.id = id;
        if (transportContext == null) {
            // A null transportContext is rejected as soon as the object is constructed.
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) obj;
            return (this.id == that.id)
                    && (this.transportContext.equals(that.transportContext))
                    && (this.event.equals(that.event));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is mixed in by multiplying by 1000003 and then XOR-ing, so the order of the
        // fields affects the hash.
        h *= 1000003;
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id =
        // 2^32 + 5 gives 1 ^ 5 = 4.
        h ^= (int)(this.id ^ (this.id >>> 32));
        h *= 1000003;
        h ^= this.transportContext.hashCode();
        h *= 1000003;
        h ^= this.event.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "PersistedEvent{"
                + "id=" + id
                + ", transportContext=" + transportContext
                + ", event=" + event
                + "}";
    }

}
