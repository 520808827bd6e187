/*
 * Value object pairing a required payload with a priority, compared and hashed by both fields.
 */
package app.launcher;

public final class CalendarEvent {
    public final Object payload;
    public final Priority priority;

    public CalendarEvent(Object payload, Priority priority) {
        // Only the payload is checked for null here; priority is stored as given.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        } else {
            this.payload = payload;
            this.priority = priority;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof CalendarEvent)) {
            return false;
        } else {
            CalendarEvent other = (CalendarEvent) obj;
            Object otherPayload = other.payload;
            return this.payload.equals(otherPayload) && this.priority.equals(other.priority);
        }
    }

    public final int hashCode() {
        // Mixes both fields so that events equal under equals hash alike: the payload hash is
        // XORed with a constant, multiplied by 1000003, then XORed with the priority hash.
        return (this.payload.hashCode() ^ 0xd5009d89) * 1000003 ^ this.priority.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Event{code=");
        // StringBuilder.append prints a null Object as "null", so the code part of the text is
        // always "code=null".
        Object obj = null;
        sb.append(obj);
        sb.append(", payload=");
        sb.append(payload);
        sb.append(", priority=");
        sb.append(priority);
        sb.append("}");
        return sb.toString();
    }
}
