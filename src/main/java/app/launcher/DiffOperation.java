/*
 * Value object for one list update: a command code, a start position, a count and an optional
 * payload. Equality lets two one-step moves match when their start and count are swapped. toString
 * renders the code as add, rm, up or mv for logs.
 */
package app.launcher;

public final class DiffOperation {

    public int cmd;

    public int positionStart;

    public int itemCount;

    public Object payload;

    public DiffOperation(Object payload, int cmd, int positionStart, int itemCount) {
        this.cmd = cmd;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
        this.payload = payload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiffOperation)) {
            return false;
        }
        DiffOperation other = (DiffOperation) obj;
        int cmd = this.cmd;
        if (cmd != other.cmd) {
            return false;
        }
        // A move by one position equals the same move written the other way round
        if (cmd == 8 && Math.abs(this.itemCount - this.positionStart) == 1) {
            int count = this.itemCount;
            int otherStart = other.positionStart;
            // For example, cmd 8 with positionStart 3 and itemCount 4 equals cmd 8 with
            // positionStart 4 and itemCount 3, and their payloads are not compared.
            if (count == otherStart && this.positionStart == other.itemCount) {
                return true;
            }
        }
        // In every other case both numbers must match exactly, and the payloads are compared with
        // equals, two null payloads counting as equal.
        if (this.itemCount != other.itemCount || this.positionStart != other.positionStart) {
            return false;
        }
        Object payload = this.payload;
        if (payload != null) {
            if (!payload.equals(other.payload)) {
                return false;
            }
        } else if (other.payload != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines cmd, positionStart and itemCount in that order; the payload takes no part.
        return (((this.cmd * 31) + this.positionStart) * 31) + this.itemCount;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The identity hash prefix tells apart instances with equal contents in logs.
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        int cmd = this.cmd;
        // Codes 1, 2, 4 and 8 print as add, rm, up and mv; any other code prints ??.
        sb.append(cmd != 1 ? cmd != 2 ? cmd != 4 ? cmd != 8 ? "??" : "mv" : "up" : "rm" : "add");
        sb.append(",s:");
        sb.append(this.positionStart);
        sb.append("c:");
        sb.append(this.itemCount);
        sb.append(",p:");
        sb.append(this.payload);
        sb.append("]");
        return sb.toString();
    }
}
