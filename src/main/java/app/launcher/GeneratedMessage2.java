/*
 * Protobuf-lite message with a string field, an int field of flags and a long field; the runtime
 * works it through dynamicMethod, which hands back schema info, new instances, builders or the
 * shared default instance.
 */
package app.launcher;

import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedMessage2 extends GeneratedMessageLite<GeneratedMessage2, InstanceBuilder> {
    /**
     * Created and registered in the static block, then shared by getDefaultInstance and
     * dynamicMethod.
     */
    private static final GeneratedMessage2 DEFAULT_INSTANCE;
    private String value;
    private int flags;
    private long lastPromptTime;

    public static GeneratedMessage2 getDefaultInstance() {
        return GeneratedMessage2.DEFAULT_INSTANCE;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Ordinals not listed here fall through to null.
        switch (method.ordinal()) {
            case 0: {
                // Ordinal 0 asks for the memoized initialization state; returning 1 reports the
                // message as always initialized.
                return (byte) 1;
            }
            case 2: {
                final Object[] array = {"", "", ""};
                // Schema info is built against the shared default instance.
                return newMessageInfo(GeneratedMessage2.DEFAULT_INSTANCE, "", array);
            }
            case 3: {
                return new GeneratedMessage2();
            }
            case 4: {
                return new InstanceBuilder();
            }
            case 5: {
                return GeneratedMessage2.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new GeneratedMessage2();
        // Registration must follow construction so the runtime can look up the default instance by
        // class.
        GeneratedMessageLite.registerDefaultInstance(GeneratedMessage2.class, GeneratedMessage2.DEFAULT_INSTANCE);
    }

    public GeneratedMessage2() {
        // The string field starts non-null; flags and lastPromptTime keep Java's zero defaults.
        this.value = "";
    }

}
