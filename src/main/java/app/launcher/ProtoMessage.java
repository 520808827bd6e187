/*
 * Protobuf-lite message with six value fields. The presence of duration, title, subtitle, last
 * update and score is tracked as bits of bitField. Static setters store a value and set its bit,
 * clear methods reset the value and drop the bit, and the has-methods test the bits. Getters
 * return the stored value whether or not its bit is set. The static default instance is created
 * and registered when the class loads, and dynamicMethod serves the runtime's requests for
 * instances, builders and message info.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite<ProtoMessage, ProtoMessageBuilder> {
    public static final ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private long lastUpdate;
    private String title = "";
    private long durationMillis;
    private float ratio;
    private double score;
    private String subtitle = "";

    // Dispatches the generated-message operations (protobuf-lite's MethodToInvoke, by ordinal).
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        // Ordinal 0 answers the memoized is-initialized query with 1, and 3, 4 and 5 give a new
        // message, a new builder and the default instance; any other ordinal returns null.
        int i = methodToInvoke.ordinal();
        if (i != 0) {
            if (i != 2) {
                if (i == 3) {
                    return new ProtoMessage();
                }
                if (i == 4) {
                    return new ProtoMessageBuilder();
                }
                if (i == 5) {
                    return DEFAULT_INSTANCE;
                }
                return null;
            }
            // For ordinal 2, the message info comes from newMessageInfo given the default
            // instance, a string and this seven-entry object array.
            Object[] newMessageInfo = new Object[]{"", "", "", "", "", "", ""};
            ProtoMessage defaultInstance = DEFAULT_INSTANCE;
            return newMessageInfo(defaultInstance, "", newMessageInfo);
        }
        return (byte) 1;
    }

    /**
     * Presence bits: 1 duration, 2 title, 4 subtitle, 8 last update, 32 score.
     */
    private int bitField;
    /**
     * Declared before the static block, so the instance already exists when it is registered
     * below.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();

    public static ProtoMessageBuilder newBuilder() {
        // Builders start from the default instance.
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void clearScore(ProtoMessage messageLite) {
        // -33 is ~32, so only the score bit drops: a bitField of 44 (32+8+4) becomes 12.
        messageLite.bitField &= -33;
        messageLite.score = 0.0d;
    }

    public static void clearLastUpdate(ProtoMessage messageLite) {
        // -9 is ~8, so only the last-update bit is cleared.
        messageLite.bitField &= -9;
        messageLite.lastUpdate = 0L;
    }

    public static void clearSubtitle(ProtoMessage messageLite) {
        messageLite.bitField &= -5;
        // Resets to the default instance's subtitle, so the field never becomes null.
        messageLite.subtitle = DEFAULT_INSTANCE.subtitle;
    }

    public static void setScore(ProtoMessage messageLite, double d) {
        messageLite.bitField |= 32;
        messageLite.score = d;
    }

    public static void setSubtitle(ProtoMessage messageLite, String str) {
        // Throws NullPointerException for null before the bit or the field changes, so a null
        // subtitle is never stored.
        str.getClass();
        messageLite.bitField |= 4;
        messageLite.subtitle = str;
    }

    public static void setTitle(ProtoMessage messageLite, String str) {
        // Same null check as in setSubtitle, done before any state changes.
        str.getClass();
        messageLite.bitField |= 2;
        messageLite.title = str;
    }

    public static void setDuration(ProtoMessage messageLite, long j) {
        messageLite.bitField |= 1;
        messageLite.durationMillis = j;
    }

    public static void setLastUpdate(ProtoMessage messageLite, long j) {
        messageLite.bitField |= 8;
        messageLite.lastUpdate = j;
    }

    /**
     * Returns 0.0 when the score was never set or was cleared; hasScore tells these cases apart.
     */
    public final double getScore() {
        return this.score;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean hasDuration() {
        return (this.bitField & 1) != 0;
    }

    public final long getDuration() {
        return this.durationMillis;
    }
    public final boolean hasScore() {
        return (this.bitField & 32) != 0;
    }

    public final long getLastUpdate() {
        return this.lastUpdate;
    }

    public final boolean hasLastUpdate() {
        return (this.bitField & 8) != 0;
    }

    public final boolean hasSubtitle() {
        return (this.bitField & 4) != 0;
    }

    static {
        // Registration lets the runtime look up the default instance by class.
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }
}
