package app.launcher;

/**
 * Builds a TransportContext (TransportContext.builder()); the backend name and priority must be
 * set before build, the extras may stay null.
 */
public final class Builder {
    /**
     * The kind of builder R8 merged here; 21 builds a TransportContext.
     */
    public final int kind;
    public String backendName;
    public byte[] extras;
    public Priority priority;

    public Builder(int kind) {
        this.kind = kind;
    }

    public final Builder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public final Builder setPriority(Priority priority) {
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        return this;
    }

    public final TransportContext build() {
        String missing = "";
        if (this.backendName == null) {
            missing = " backendName";
        }
        if (this.priority == null) {
            missing = missing + " priority";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new TransportContext(this.backendName, this.extras, this.priority);
    }
}
